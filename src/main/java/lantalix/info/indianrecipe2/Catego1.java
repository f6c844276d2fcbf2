/*
 * Activity that lists ten recipes read from the "category" node of Firebase Realtime Database and
 * opens DetailResult for the one tapped. A single value listener, registered in onCreate and
 * removed in onDestroy, does all the work. On each delivery it reads ten groups of title, desc and
 * image keys and writes each group into its own title, description and image views. It also sets
 * the matching card's click listener to send that group's three strings to DetailResult. Cards c1
 * to c10 are used, and none has a click listener until the first delivery, so taps before then do
 * nothing.
 */
package lantalix.info.indianrecipe2;

import android.content.Intent;
import android.os.Bundle;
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

public class Catego1 extends AppCompatActivity {

    RecyclerView mBlogList;
    FirebaseDatabase mFirebaseDatabase;
    DatabaseReference mDatabase;
    ValueEventListener listener;
    RecyclerView.LayoutManager recyclerlayManager;
    CardView c1,c2,c3,c4,c5,c6,c7,c8,c9,c10,c11,c12,c13,c14,c15,c16,c17,c18,c19,c20;
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, here and inside the listener, or
        // the lookups return null.
        setContentView(R.layout.catego1);

        // Only cardview1 to cardview10 are looked up; each is given its click listener later,
        // inside onDataChange.
        c1 = (CardView) findViewById(R.id.cardview1);
        c2 = (CardView) findViewById(R.id.cardview2);
        c3 = (CardView) findViewById(R.id.cardview3);
        c4 = (CardView) findViewById(R.id.cardview4);
        c5 = (CardView) findViewById(R.id.cardview5);
        c6 = (CardView) findViewById(R.id.cardview6);
        c7 = (CardView) findViewById(R.id.cardview7);
        c8 = (CardView) findViewById(R.id.cardview8);
        c9 = (CardView) findViewById(R.id.cardview9);
        c10 = (CardView) findViewById(R.id.cardview10);


        mFirebaseDatabase = FirebaseDatabase.getInstance();
        // The reference is kept in a field because onDestroy must remove the listener from this
        // same location.
        mDatabase = mFirebaseDatabase.getReference("category");

        // Firebase calls onDataChange with the node's current contents and again after every
        // change, on the main thread. Each call reads the whole node again, refills all ten slots
        // and replaces every card's click listener, so a tap sends the values from the latest
        // delivery. addValueEventListener returns the listener passed in, which is stored for
        // removal.
        listener = mDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // All thirty title, desc and image keys must be present as strings, because
                // a missing one reads as null and its own view shows nothing from it.
                String titlex=dataSnapshot.child("title").getValue(String.class);
                String desc=dataSnapshot.child("desc").getValue(String.class);
                String imagex=dataSnapshot.child("image").getValue(String.class);

                // Views are looked up again on every delivery; they are the same objects each time
                // because the layout is set only once, in onCreate.
                TextView a = (TextView) findViewById(R.id.post_title);
                TextView b = (TextView) findViewById(R.id.post_desc);
                ImageView o = (ImageView) findViewById(R.id.post_image);

                a.setText(titlex);

                b.setText(desc);

                // Picasso loads asynchronously. This first slot and the fifth set no placeholder
                // drawable, while the other slots show the kari drawable until their download
                // ends.
                Picasso.get().load(imagex).into(o);
                 // Copied into a final local so the anonymous listener can capture it. desc and
                 // imagex are captured directly, which Java allows because they are never
                 // reassigned (effectively final), and later slots such as title4x are captured
                 // the same way.
                 final String title=titlex;
                c1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The application context only names the package used to resolve
                        // DetailResult; the start itself goes through this activity's
                        // startActivity.
                        Intent i = new Intent(Catego1.this.getApplicationContext(), DetailResult.class);
                        // Every card uses the same three extra keys, so DetailResult receives only
                        // the strings and not which slot they came from; a null read from a
                        // missing key goes into the intent as null.
                        i.putExtra("title",title);
                        i.putExtra("desc",desc);
                        i.putExtra("image",imagex);
                        startActivity(i);
                    }
                });
                // Key suffixes start at 1 after the unsuffixed first slot: title1, desc1 and
                // image1 fill post_title1, post_desc1 and post_image1, and card c2 sends them.
                String title1x=dataSnapshot.child("title1").getValue(String.class);
                String desc1=dataSnapshot.child("desc1").getValue(String.class);
                String image1=dataSnapshot.child("image1").getValue(String.class);

                TextView a1= (TextView) findViewById(R.id.post_title1);
                TextView b1 = (TextView) findViewById(R.id.post_desc1);
                ImageView o1 = (ImageView) findViewById(R.id.post_image1);

                a1.setText(title1x);

                b1.setText(desc1);

                Picasso.get().load(image1).placeholder(R.drawable.kari).into(o1);

                final String title1=title1x;
                c2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(Catego1.this.getApplicationContext(), DetailResult.class);
                        i.putExtra("title",title1);
                        i.putExtra("desc",desc1);
                        i.putExtra("image",image1);
                        startActivity(i);
                    }
                });

                // Each slot repeats the same steps in this order: read its three keys, fill its
                // views, start the image load, then set the card listener that captures the values
                // just read.
                String title2x=dataSnapshot.child("title2").getValue(String.class);
                String desc2=dataSnapshot.child("desc2").getValue(String.class);
                String image2=dataSnapshot.child("image2").getValue(String.class);

                TextView a2 = (TextView) findViewById(R.id.post_title2);
                TextView b2 = (TextView) findViewById(R.id.post_desc2);
                ImageView o2 = (ImageView) findViewById(R.id.post_image2);

                a2.setText(title2x);

                b2.setText(desc2);


                Picasso.get().load(image2).placeholder(R.drawable.kari).into(o2);
                final String title2=title2x;
                c3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(Catego1.this.getApplicationContext(), DetailResult.class);
                        i.putExtra("title",title2);
                        i.putExtra("desc",desc2);
                        i.putExtra("image",image2);
                        startActivity(i);
                    }
                });
                String title3x=dataSnapshot.child("title3").getValue(String.class);
                String desc3=dataSnapshot.child("desc3").getValue(String.class);
                String image3=dataSnapshot.child("image3").getValue(String.class);

                TextView a3 = (TextView) findViewById(R.id.post_title3);
                TextView b3 = (TextView) findViewById(R.id.post_desc3);
                ImageView o3 = (ImageView) findViewById(R.id.post_image3);

                a3.setText(title3x);

                b3.setText(desc3);

                Picasso.get().load(image3).placeholder(R.drawable.kari).into(o3);
                 final String title3=title3x;
                c4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(Catego1.this.getApplicationContext(), DetailResult.class);
                        i.putExtra("title",title3);
                        i.putExtra("desc",desc3);
                        i.putExtra("image",image3);
                        startActivity(i);
                    }
                });
                String title4x=dataSnapshot.child("title4").getValue(String.class);
                String desc4=dataSnapshot.child("desc4").getValue(String.class);
                String image4=dataSnapshot.child("image4").getValue(String.class);

                // From here the view ids run one ahead of the key suffix: title4 fills
                // post_title5, title5 fills post_title6, and so on up to title9 into post_title10,
                // so no view with suffix 4 is used. The card index also runs one ahead, with c5
                // for title4.
                TextView a4 = (TextView) findViewById(R.id.post_title5);
                TextView b4 = (TextView) findViewById(R.id.post_desc5);
                ImageView o4 = (ImageView) findViewById(R.id.post_image5);

                a4.setText(title4x);

                b4.setText(desc4);

                Picasso.get().load(image4).into(o4);
                // title4x, desc4 and image4 are never reassigned, so the listener captures them
                // without a final copy; a tap sends the values read in this delivery.
                c5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(Catego1.this.getApplicationContext(), DetailResult.class);
                        i.putExtra("title",title4x);
                        i.putExtra("desc",desc4);
                        i.putExtra("image",image4);
                        startActivity(i);
                    }
                });
                String title5x=dataSnapshot.child("title5").getValue(String.class);
                String desc5=dataSnapshot.child("desc5").getValue(String.class);
                String image5=dataSnapshot.child("image5").getValue(String.class);

                TextView a5 = (TextView) findViewById(R.id.post_title6);
                TextView b5 = (TextView) findViewById(R.id.post_desc6);
                ImageView o5 = (ImageView) findViewById(R.id.post_image6);

                a5.setText(title5x);

                b5.setText(desc5);

                Picasso.get().load(image5).placeholder(R.drawable.kari).into(o5);
                c6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(Catego1.this.getApplicationContext(), DetailResult.class);

                        i.putExtra("title",title5x);
                        i.putExtra("desc",desc5);
                        i.putExtra("image",image5);
                        startActivity(i);
                    }
                });
                String title6x=dataSnapshot.child("title6").getValue(String.class);
                String desc6=dataSnapshot.child("desc6").getValue(String.class);
                String image6=dataSnapshot.child("image6").getValue(String.class);

                TextView a6 = (TextView) findViewById(R.id.post_title7);
                TextView b6 = (TextView) findViewById(R.id.post_desc7);
                ImageView o6 = (ImageView) findViewById(R.id.post_image7);

                a6.setText(title6x);

                b6.setText(desc6);

                Picasso.get().load(image6).placeholder(R.drawable.kari).into(o6);
                c7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(Catego1.this.getApplicationContext(), DetailResult.class);

                        i.putExtra("title",title6x);
                        i.putExtra("desc",desc6);
                        i.putExtra("image",image6);
                        startActivity(i);
                    }
                });
                String title7x=dataSnapshot.child("title7").getValue(String.class);
                String desc7=dataSnapshot.child("desc7").getValue(String.class);
                String image7=dataSnapshot.child("image7").getValue(String.class);

                TextView a7 = (TextView) findViewById(R.id.post_title8);
                TextView b7 = (TextView) findViewById(R.id.post_desc8);
                ImageView o7 = (ImageView) findViewById(R.id.post_image8);

                a7.setText(title7x);

                b7.setText(desc7);

                Picasso.get().load(image7).placeholder(R.drawable.kari).into(o7);
                c8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(Catego1.this.getApplicationContext(), DetailResult.class);

                        i.putExtra("title",title7x);
                        i.putExtra("desc",desc7);
                        i.putExtra("image",image7);
                        startActivity(i);
                    }
                });
                String title8x=dataSnapshot.child("title8").getValue(String.class);
                String desc8=dataSnapshot.child("desc8").getValue(String.class);
                String image8=dataSnapshot.child("image8").getValue(String.class);

                TextView a8 = (TextView) findViewById(R.id.post_title9);
                TextView b8 = (TextView) findViewById(R.id.post_desc9);
                ImageView o8 = (ImageView) findViewById(R.id.post_image9);

                a8.setText(title8x);

                b8.setText(desc8);

                Picasso.get().load(image8).placeholder(R.drawable.kari).into(o8);
                c9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(Catego1.this.getApplicationContext(), DetailResult.class);

                        i.putExtra("title",title8x);
                        i.putExtra("desc",desc8);
                        i.putExtra("image",image8);
                        startActivity(i);
                    }
                });
                String title9x=dataSnapshot.child("title9").getValue(String.class);
                String desc9=dataSnapshot.child("desc9").getValue(String.class);
                String image9=dataSnapshot.child("image9").getValue(String.class);

                TextView a9 = (TextView) findViewById(R.id.post_title10);
                TextView b9 = (TextView) findViewById(R.id.post_desc10);
                ImageView o9 = (ImageView) findViewById(R.id.post_image10);

                a9.setText(title9x);

                b9.setText(desc9);

                Picasso.get().load(image9).placeholder(R.drawable.kari).into(o9);
                // c10 is the last card; it sends the group read from title9, desc9 and image9,
                // which are shown in post_title10, post_desc10 and post_image10.
                c10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(Catego1.this.getApplicationContext(), DetailResult.class);

                        i.putExtra("title",title9x);
                        i.putExtra("desc",desc9);
                        i.putExtra("image",image9);
                        startActivity(i);
                    }
                });

            }

            // Errors are ignored. If the read fails, the views keep their layout contents and the
            // cards keep whatever listeners an earlier delivery set, or none.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }

        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops further onDataChange calls from reaching this destroyed
        // activity and its views; the field holds the same listener that was added in onCreate.
        mDatabase.removeEventListener(listener);
    }
}
