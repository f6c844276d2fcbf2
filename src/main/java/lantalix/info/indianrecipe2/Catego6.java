/*
 * Shows ten recipe cards filled from the "category5" node of the Firebase Realtime Database, and
 * opens DetailResult for the card that is tapped. onCreate binds the first ten card views and
 * registers a value listener on that node. Each onDataChange call reads ten title/desc/image
 * triples from the snapshot, writes them into matching TextViews and ImageViews, and loads each
 * image with Picasso. It also gives every card a click listener that forwards that card's triple
 * as "title", "desc" and "image" extras. The listener is kept in a field so onDestroy can detach
 * it from the same reference.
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

public class Catego6 extends AppCompatActivity{
    CardView cardView1,cardView2,cardView3,cardView4,cardView5,cardView6,cardView7,cardView8,cardView9,cardView10,cardView11,cardView12,cardView13,cardView14,cardView15,cardView16,cardView17,cardView18,cardView19,cardView20;
    RecyclerView mBlogList;
    /**
     * Reference to the "category5" node. The listener is registered on this object, so onDestroy
     * must remove it through this same reference.
     */
    DatabaseReference mDatabase;
    /**
     * Holds the instance returned by addValueEventListener, so onDestroy can remove exactly the
     * listener that was added.
     */
    ValueEventListener listener;
    FirebaseDatabase mFirebaseDatabase;
    //firebase Post data
    RecyclerView.LayoutManager recyclerlayManager;
    ProgressBar progressBar;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below; otherwise they return null
        // and later calls on the views fail.
        setContentView(R.layout.catego6);

        // Only cardview1 to cardview10 are looked up here. The nth card is tied to the nth triple
        // read in onDataChange, so the card order here must match the post blocks below.
        cardView1=(CardView)findViewById(R.id.cardview1);
        cardView2=(CardView)findViewById(R.id.cardview2);
        cardView3=(CardView)findViewById(R.id.cardview3);
        cardView4=(CardView)findViewById(R.id.cardview4);
        cardView5=(CardView)findViewById(R.id.cardview5);
        cardView6=(CardView)findViewById(R.id.cardview6);
        cardView7=(CardView)findViewById(R.id.cardview7);
        cardView8=(CardView)findViewById(R.id.cardview8);
        cardView9=(CardView)findViewById(R.id.cardview9);
        cardView10=(CardView)findViewById(R.id.cardview10);

        // getInstance returns the default app's database, and getReference names the node whose
        // whole value is delivered to the listener.
        mFirebaseDatabase = FirebaseDatabase.getInstance();
        mDatabase=mFirebaseDatabase.getReference("category5");
        // addValueEventListener delivers the node's current value once when attached and again
        // after every change, on the main thread. That is why onDataChange can update views
        // directly.
        listener=mDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                //post1
                final String title = dataSnapshot.child("title").getValue(String.class);
                final String desc = dataSnapshot.child("desc").getValue(String.class);
                final String image = dataSnapshot.child("image").getValue(String.class);
                // These views are looked up again on every callback, but they are the same layout
                // views each time, so a newer snapshot simply overwrites the text and image.
                TextView post_title=(TextView)findViewById(R.id.post_title);
                TextView post_desc=(TextView)findViewById(R.id.post_desc);
                ImageView post_image=(ImageView)findViewById(R.id.post_image);
                // getValue(String.class) yields null when the child key is absent, and
                // setText(null) leaves the TextView empty.
                post_title.setText(title);
                post_desc.setText(desc);
                // Picasso downloads the image URL asynchronously and shows R.drawable.kari in the
                // view until the image arrives.
                Picasso.get().load(image).placeholder(R.drawable.kari).into(post_image);
                // setOnClickListener replaces any listener set by an earlier snapshot. After a
                // data change, a tap therefore sends the newest values captured in these final
                // locals.
                cardView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        // The extra keys title, desc and image match the keys read by
                        // DetailResult's last read block. Renaming them here means renaming them
                        // there too.
                        Intent intent=new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title);
                        intent.putExtra("desc",desc);
                        intent.putExtra("image",image);
                        startActivity(intent);
                    }
                });
//post2
                final String title1 = dataSnapshot.child("title1").getValue(String.class);
                final String desc1 = dataSnapshot.child("desc1").getValue(String.class);
                final String image1 = dataSnapshot.child("image1").getValue(String.class);
                // From here each block repeats the first with a numeric suffix: child keys title1,
                // desc1 and image1 fill post_title1, post_desc1 and post_image1 and feed
                // cardView2.
                TextView post_title1=(TextView)findViewById(R.id.post_title1);
                TextView post_desc1=(TextView)findViewById(R.id.post_desc1);
                ImageView post_image1=(ImageView)findViewById(R.id.post_image1);
                post_title1.setText(title1);
                post_desc1.setText(desc1);
                Picasso.get().load(image1).placeholder(R.drawable.kari).into(post_image1);

                cardView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Example: if the snapshot holds title1 = "Dal" and desc1 = "Boil
                        // lentils", tapping cardView2 opens DetailResult with title "Dal" and desc
                        // "Boil lentils" under the unnumbered keys.
                        Intent i=new Intent(getApplicationContext(),DetailResult.class);
                        i.putExtra("title",title1);
                        i.putExtra("desc",desc1);
                        i.putExtra("image",image1);
                        startActivity(i);
                    }
                });
//post3
                final String title2 = dataSnapshot.child("title2").getValue(String.class);
                final String desc2 = dataSnapshot.child("desc2").getValue(String.class);
                final String image2 = dataSnapshot.child("image2").getValue(String.class);
                TextView post_title2=(TextView)findViewById(R.id.post_title2);
                TextView post_desc2=(TextView)findViewById(R.id.post_desc2);
                ImageView post_image2=(ImageView)findViewById(R.id.post_image2);
                post_title2.setText(title2);
                post_desc2.setText(desc2);
                Picasso.get().load(image2).placeholder(R.drawable.kari).into(post_image2);
                cardView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i=new Intent(getApplicationContext(),DetailResult.class);
                        i.putExtra("title",title2);
                        i.putExtra("desc",desc2);
                        i.putExtra("image",image2);
                        startActivity(i);
                    }
                });
//post4
                final String title3 = dataSnapshot.child("title3").getValue(String.class);
                final String desc3 = dataSnapshot.child("desc3").getValue(String.class);
                final String image3 = dataSnapshot.child("image3").getValue(String.class);
                TextView post_title3=(TextView)findViewById(R.id.post_title3);
                TextView post_desc3=(TextView)findViewById(R.id.post_desc3);
                ImageView post_image3=(ImageView)findViewById(R.id.post_image3);
                post_title3.setText(title3);
                post_desc3.setText(desc3);
                Picasso.get().load(image3).placeholder(R.drawable.kari).into(post_image3);
                cardView4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i=new Intent(getApplicationContext(),DetailResult.class);
                        i.putExtra("title",title3);
                        i.putExtra("desc",desc3);
                        i.putExtra("image",image3);
                        startActivity(i);
                    }
                });
//post5
                final String title4 = dataSnapshot.child("title4").getValue(String.class);
                final String desc4 = dataSnapshot.child("desc4").getValue(String.class);
                final String image4 = dataSnapshot.child("image4").getValue(String.class);
                // From this block on, the view ids run one ahead of the child keys. title4, desc4
                // and image4 go into post_title5, post_desc5, post_image5 and cardView5, and no
                // post_title4 id is looked up.
                TextView post_title5=(TextView)findViewById(R.id.post_title5);
                TextView post_desc5=(TextView)findViewById(R.id.post_desc5);
                ImageView post_image5=(ImageView)findViewById(R.id.post_image5);
                post_title5.setText(title4);
                post_desc5.setText(desc4);
                Picasso.get().load(image4).placeholder(R.drawable.kari).into(post_image5);
                cardView5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i=new Intent(getApplicationContext(),DetailResult.class);
                        i.putExtra("title",title4);
                        i.putExtra("desc",desc4);
                        i.putExtra("image",image4);
                        startActivity(i);
                    }
                });
//post6
                final String title5 = dataSnapshot.child("title5").getValue(String.class);
                final String desc5 = dataSnapshot.child("desc5").getValue(String.class);
                final String image5 = dataSnapshot.child("image5").getValue(String.class);
                // Same offset as the previous block: snapshot suffix 5 maps to view suffix 6 and
                // to cardView6.
                TextView post_title6=(TextView)findViewById(R.id.post_title6);
                TextView post_desc6=(TextView)findViewById(R.id.post_desc6);
                ImageView post_image6=(ImageView)findViewById(R.id.post_image6);
                post_title6.setText(title5);
                post_desc6.setText(desc5);
                Picasso.get().load(image5).placeholder(R.drawable.kari).into(post_image6);
                cardView6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i=new Intent(getApplicationContext(),DetailResult.class);
                        i.putExtra("title",title5);
                        i.putExtra("desc",desc5);
                        i.putExtra("image",image5);
                        startActivity(i);
                    }
                });
//post7
                final String title6 = dataSnapshot.child("title6").getValue(String.class);
                final String desc6 = dataSnapshot.child("desc6").getValue(String.class);
                final String image6 = dataSnapshot.child("image6").getValue(String.class);
                TextView post_title7=(TextView)findViewById(R.id.post_title7);
                TextView post_desc7=(TextView)findViewById(R.id.post_desc7);
                ImageView post_image7=(ImageView)findViewById(R.id.post_image7);
                post_title7.setText(title6);
                post_desc7.setText(desc6);
                Picasso.get().load(image6).placeholder(R.drawable.kari).into(post_image7);
                cardView7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i=new Intent(getApplicationContext(),DetailResult.class);
                        i.putExtra("title",title6);
                        i.putExtra("desc",desc6);
                        i.putExtra("image",image6);
                        startActivity(i);
                    }
                });
//post8
                final String title7 = dataSnapshot.child("title7").getValue(String.class);
                final String desc7 = dataSnapshot.child("desc7").getValue(String.class);
                final String image7 = dataSnapshot.child("image7").getValue(String.class);
                TextView post_title8=(TextView)findViewById(R.id.post_title8);
                TextView post_desc8=(TextView)findViewById(R.id.post_desc8);
                ImageView post_image8=(ImageView)findViewById(R.id.post_image8);
                post_title8.setText(title7);
                post_desc8.setText(desc7);
                Picasso.get().load(image7).placeholder(R.drawable.kari).into(post_image8);
                cardView8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i=new Intent(getApplicationContext(),DetailResult.class);
                        i.putExtra("title",title7);
                        i.putExtra("desc",desc7);
                        i.putExtra("image",image7);
                        startActivity(i);
                    }
                });
//post9
                final String title8 = dataSnapshot.child("title8").getValue(String.class);
                final String desc8 = dataSnapshot.child("desc8").getValue(String.class);
                final String image8 = dataSnapshot.child("image8").getValue(String.class);
                TextView post_title9=(TextView)findViewById(R.id.post_title9);
                TextView post_desc9=(TextView)findViewById(R.id.post_desc9);
                ImageView post_image9=(ImageView)findViewById(R.id.post_image9);
                post_title9.setText(title8);
                post_desc9.setText(desc8);
                Picasso.get().load(image8).placeholder(R.drawable.kari).into(post_image9);
                cardView9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i=new Intent(getApplicationContext(),DetailResult.class);
                        i.putExtra("title",title8);
                        i.putExtra("desc",desc8);
                        i.putExtra("image",image8);
                        startActivity(i);
                    }
                });
//post10
                final String title9 = dataSnapshot.child("title9").getValue(String.class);
                final String desc9 = dataSnapshot.child("desc9").getValue(String.class);
                final String image9 = dataSnapshot.child("image9").getValue(String.class);
                // This is the last block. Suffix 9 keys map to view suffix 10 and cardView10, so
                // the keys read run from the unnumbered set through suffix 9, ten sets in all.
                TextView post_title10=(TextView)findViewById(R.id.post_title10);
                TextView post_desc10=(TextView)findViewById(R.id.post_desc10);
                ImageView post_image10=(ImageView)findViewById(R.id.post_image10);
                post_title10.setText(title9);
                post_desc10.setText(desc9);
                Picasso.get().load(image9).placeholder(R.drawable.kari).into(post_image10);
                cardView10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i=new Intent(getApplicationContext(),DetailResult.class);
                        i.putExtra("title",title9);
                        i.putExtra("desc",desc9);
                        i.putExtra("image",image9);
                        startActivity(i);
                    }
                });

            }
            // Firebase calls this when the listener is cancelled, for example when the server
            // rejects the read; after that, no further onDataChange calls arrive for this
            // listener.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Detaches the listener from the reference it was added to. Without this, updates to the node
     * would keep calling onDataChange, and the activity it captures, after the screen is closed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDatabase.removeEventListener(listener);
    }
}
