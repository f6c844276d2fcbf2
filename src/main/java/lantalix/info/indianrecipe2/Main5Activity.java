/*
 * Shows ten recipe cards built from the "local3" node of the Firebase Realtime Database, and opens
 * DetailResult for whichever card is tapped. onCreate looks up the card views and then registers
 * one value listener. Its onDataChange reads the title, desc and image strings for each card,
 * writes them into that card's text and image views, and sets a click listener that passes the
 * same three strings on. The listener is held in a field so that onDestroy can unregister it,
 * which means onCreate must have run first. Cards are matched to keys by numeric suffix: the first
 * card uses the bare keys, and card n uses suffix n-1.
 */
package lantalix.info.indianrecipe2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

public class Main5Activity extends AppCompatActivity {
    RecyclerView mBlogList;
    RecyclerView.LayoutManager recyclerlayManager;
    FirebaseDatabase mFirebaseDatabase;
    DatabaseReference mDatabase;
    /**
     * Kept so that onDestroy can remove exactly the listener that onCreate added.
     * addValueEventListener returns the listener it is given, so this is the anonymous object
     * below.
     */
    ValueEventListener listener;
    ProgressBar progressBar;
    CardView cardView1,cardView2,cardView3,cardView4,cardView5,cardView6,cardView7,cardView8,cardView9,cardView10,cardView11,cardView12,cardView13,cardView14,cardView15,cardView16,cardView17,cardView18,cardView19,cardView20;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before the findViewById calls, because they search the layout
        // set here. An id missing from activity_main5 gives null, and a NullPointerException
        // follows when that card's click listener is set.
        setContentView(R.layout.activity_main5);
        cardView1=findViewById(R.id.cardview1);
        cardView2=findViewById(R.id.cardview2);
        cardView3=findViewById(R.id.cardview3);
        cardView4=findViewById(R.id.cardview4);
        cardView5=findViewById(R.id.cardview5);
        cardView6=findViewById(R.id.cardview6);
        cardView7=findViewById(R.id.cardview7);
        cardView8=findViewById(R.id.cardview8);
        cardView9=findViewById(R.id.cardview9);
        cardView10=findViewById(R.id.cardview10);
        mFirebaseDatabase=FirebaseDatabase.getInstance();
        // getReference with a path points at that child of the database root, and nothing is read
        // until a listener is added to it.
        mDatabase=mFirebaseDatabase.getReference("local3");
        // The listener stays registered until onDestroy. It runs once with the current data and again whenever
        // anything under "local3" changes, so every block below reruns and rebinds every card.
        listener=mDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Each child must exist and hold a string. getValue returns null for a missing
                // child, and that null affects only its own view, so later cards still fill. The
                // values are final so the click listener can capture them.
                final String title=dataSnapshot.child("title").getValue(String.class);
                final String desc=dataSnapshot.child("desc").getValue(String.class);
                final String image=dataSnapshot.child("image").getValue(String.class);
                // These views are looked up again on every data change instead of being kept in
                // fields. That costs a tree search per view but needs no extra state.
                TextView text1=findViewById(R.id.post_title);
                TextView text2=findViewById(R.id.post_desc);
                ImageView imageView=findViewById(R.id.post_image);
                text1.setText(title);
                text2.setText(desc);
                // Picasso shows the kari drawable until the download from image finishes. into()
                // also replaces any earlier request on the same ImageView, so when the data
                // changes quickly the newer URL wins over a slower older one.
                Picasso.get().load(image).placeholder(R.drawable.kari).into(imageView);
                // setOnClickListener replaces the listener set by the previous run, so a tap
                // always sends the strings from the latest snapshot.
                cardView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The context here only names the package for the target component.
                        // startActivity is this activity's own, so no new-task flag is needed.
                        Intent intent=new Intent(getApplicationContext(),DetailResult.class);
                        // Every card sends the same three extra keys, so DetailResult reads title,
                        // desc and image without knowing which card was tapped. For example,
                        // cardView2 reads the child title1 but sends it as the extra title.
                        intent.putExtra("title",title);
                        intent.putExtra("desc",desc);
                        intent.putExtra("image",image);
                        startActivity(intent);
                    }
                });

                // Second card: keys title1, desc1 and image1 go to the views with suffix 1 and to
                // cardView2.
                final String title1=dataSnapshot.child("title1").getValue(String.class);
                final String desc1=dataSnapshot.child("desc1").getValue(String.class);
                final String image1=dataSnapshot.child("image1").getValue(String.class);
                TextView text3=findViewById(R.id.post_title1);
                TextView text4=findViewById(R.id.post_desc1);
                ImageView imageView1=findViewById(R.id.post_image1);
                text3.setText(title1);
                text4.setText(desc1);
                Picasso.get().load(image1).placeholder(R.drawable.kari).into(imageView1);
                cardView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getApplicationContext(),DetailResult.class);
                        intent.putExtra("title",title1);
                        intent.putExtra("desc",desc1);
                        intent.putExtra("image",image1);
                        startActivity(intent);
                    }
                });

                // Third card: keys with suffix 2 fill the views with suffix 2 and set cardView3.
                final String title2=dataSnapshot.child("title2").getValue(String.class);
                final String desc2=dataSnapshot.child("desc2").getValue(String.class);
                final String image2=dataSnapshot.child("image2").getValue(String.class);
                TextView text5=findViewById(R.id.post_title2);
                TextView text6=findViewById(R.id.post_desc2);
                ImageView imageView2=findViewById(R.id.post_image2);
                text5.setText(title2);
                text6.setText(desc2);
                Picasso.get().load(image2).placeholder(R.drawable.kari).into(imageView2);
                cardView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getApplicationContext(),DetailResult.class);
                        intent.putExtra("title",title2);
                        intent.putExtra("desc",desc2);
                        intent.putExtra("image",image2);
                        startActivity(intent);
                    }
                });

                // Fourth card: keys with suffix 3 fill the views with suffix 3 and set cardView4.
                final String title3=dataSnapshot.child("title3").getValue(String.class);
                final String desc3=dataSnapshot.child("desc3").getValue(String.class);
                final String image3=dataSnapshot.child("image3").getValue(String.class);
                TextView text7=findViewById(R.id.post_title3);
                TextView text8=findViewById(R.id.post_desc3);
                ImageView imageView3=findViewById(R.id.post_image3);
                text7.setText(title3);
                text8.setText(desc3);
                Picasso.get().load(image3).placeholder(R.drawable.kari).into(imageView3);
                cardView4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getApplicationContext(),DetailResult.class);
                        intent.putExtra("title",title3);
                        intent.putExtra("desc",desc3);
                        intent.putExtra("image",image3);
                        startActivity(intent);
                    }
                });

                final String title4=dataSnapshot.child("title4").getValue(String.class);
                final String desc4=dataSnapshot.child("desc4").getValue(String.class);
                final String image4=dataSnapshot.child("image4").getValue(String.class);
                // From this card on, view ids run one ahead of the key suffix. title4, desc4 and
                // image4 fill post_title5, post_desc5 and post_image5, while the card itself is
                // cardView5, and no post_*4 id is looked up.
                TextView text9=findViewById(R.id.post_title5);
                TextView text10=findViewById(R.id.post_desc5);
                ImageView imageView4=findViewById(R.id.post_image5);
                text9.setText(title4);
                text10.setText(desc4);
                Picasso.get().load(image4).placeholder(R.drawable.kari).into(imageView4);
                cardView5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getApplicationContext(),DetailResult.class);
                        intent.putExtra("title",title4);
                        intent.putExtra("desc",desc4);
                        intent.putExtra("image",image4);
                        startActivity(intent);
                    }
                });

                // Sixth card: keys with suffix 5 go to the views with suffix 6 and to cardView6.
                final String title5=dataSnapshot.child("title5").getValue(String.class);
                final String desc5=dataSnapshot.child("desc5").getValue(String.class);
                final String image5=dataSnapshot.child("image5").getValue(String.class);
                TextView text11=findViewById(R.id.post_title6);
                TextView text12=findViewById(R.id.post_desc6);
                ImageView imageView5=findViewById(R.id.post_image6);
                text11.setText(title5);
                text12.setText(desc5);
                Picasso.get().load(image5).placeholder(R.drawable.kari).into(imageView5);
                cardView6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getApplicationContext(),DetailResult.class);
                        intent.putExtra("title",title5);
                        intent.putExtra("desc",desc5);
                        intent.putExtra("image",image5);
                        startActivity(intent);
                    }
                });

                // Seventh card: keys with suffix 6 go to the views with suffix 7 and to cardView7.
                final String title6=dataSnapshot.child("title6").getValue(String.class);
                final String desc6=dataSnapshot.child("desc6").getValue(String.class);
                final String image6=dataSnapshot.child("image6").getValue(String.class);
                TextView text13=findViewById(R.id.post_title7);
                TextView text14=findViewById(R.id.post_desc7);
                ImageView imageView6=findViewById(R.id.post_image7);
                text13.setText(title6);
                text14.setText(desc6);
                Picasso.get().load(image6).placeholder(R.drawable.kari).into(imageView6);
                cardView7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getApplicationContext(),DetailResult.class);
                        intent.putExtra("title",title6);
                        intent.putExtra("desc",desc6);
                        intent.putExtra("image",image6);
                        startActivity(intent);
                    }
                });

                // Eighth card: keys with suffix 7 go to the views with suffix 8 and to cardView8.
                final String title7=dataSnapshot.child("title7").getValue(String.class);
                final String desc7=dataSnapshot.child("desc7").getValue(String.class);
                final String image7=dataSnapshot.child("image7").getValue(String.class);
                TextView text15=findViewById(R.id.post_title8);
                TextView text16=findViewById(R.id.post_desc8);
                ImageView imageView7=findViewById(R.id.post_image8);
                text15.setText(title7);
                text16.setText(desc7);
                Picasso.get().load(image7).placeholder(R.drawable.kari).into(imageView7);
                cardView8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getApplicationContext(),DetailResult.class);
                        intent.putExtra("title",title7);
                        intent.putExtra("desc",desc7);
                        intent.putExtra("image",image7);
                        startActivity(intent);
                    }
                });

                // Ninth card: keys with suffix 8 go to the views with suffix 9 and to cardView9.
                final String title8=dataSnapshot.child("title8").getValue(String.class);
                final String desc8=dataSnapshot.child("desc8").getValue(String.class);
                final String image8=dataSnapshot.child("image8").getValue(String.class);
                TextView text17=findViewById(R.id.post_title9);
                TextView text18=findViewById(R.id.post_desc9);
                ImageView imageView8=findViewById(R.id.post_image9);
                text17.setText(title8);
                text18.setText(desc8);
                Picasso.get().load(image8).placeholder(R.drawable.kari).into(imageView8);
                cardView9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getApplicationContext(),DetailResult.class);
                        intent.putExtra("title",title8);
                        intent.putExtra("desc",desc8);
                        intent.putExtra("image",image8);
                        startActivity(intent);
                    }
                });

                // Last card read: keys with suffix 9 go to the views with suffix 10 and to
                // cardView10. A child such as title10 in the snapshot is never read.
                final String title9=dataSnapshot.child("title9").getValue(String.class);
                final String desc9=dataSnapshot.child("desc9").getValue(String.class);
                final String image9=dataSnapshot.child("image9").getValue(String.class);
                TextView text19=findViewById(R.id.post_title10);
                TextView text20=findViewById(R.id.post_desc10);
                ImageView imageView9=findViewById(R.id.post_image10);
                text19.setText(title9);
                text20.setText(desc9);
                Picasso.get().load(image9).placeholder(R.drawable.kari).into(imageView9);
                cardView10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getApplicationContext(),DetailResult.class);
                        intent.putExtra("title",title9);
                        intent.putExtra("desc",desc9);
                        intent.putExtra("image",image9);
                        startActivity(intent);
                    }
                });
            }

            // Called if the read is denied or fails. It does nothing, so the cards keep whatever
            // the last onDataChange put in them, or their layout defaults if none has run.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so that no later onDataChange writes to this
        // activity's views or sets click listeners after it is destroyed.
        mDatabase.removeEventListener(listener);
    }
}
