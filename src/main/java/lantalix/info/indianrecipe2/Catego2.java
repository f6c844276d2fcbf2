/*
 * Shows ten recipe cards filled from the single "category1" node of the Firebase Realtime
 * Database, and opens DetailResult for whichever card is tapped. onCreate inflates the layout,
 * looks up the ten CardViews and registers a value listener on the node. Each time the node is
 * delivered, the listener reads a title, desc and image string for every card, writes them into
 * that card's text and image views, and attaches a click handler that carries those three strings
 * as Intent extras. The listener is kept in a field so onDestroy can unregister it, and the cards
 * do nothing when tapped until the first snapshot arrives.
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

public class Catego2 extends AppCompatActivity {

    FirebaseDatabase mFirebaseDatabase;
    DatabaseReference mDatabase;
    /**
     * Holds the object returned by addValueEventListener so that the same instance can be removed
     * in onDestroy. It is assigned only in onCreate, so onDestroy relies on onCreate having
     * completed.
     */
    ValueEventListener listener;
    RecyclerView mBlogList;
    ProgressBar progressBar;
    RecyclerView.LayoutManager recyclerlayManager;
    /**
     * c1 to c10 are assigned in onCreate, and each is the tap target for one numbered slot of the
     * snapshot: c1 for the unsuffixed keys, c2 for suffix 1, and so on up to c10 for suffix 9.
     */
    CardView c1,c2,c3,c4,c5,c6,c7,c8,c9,c10,c11,c12,c13,c14,c15,c16,c17,c18,c19,c20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call. Otherwise the lookups return null
        // and the later setOnClickListener and setText calls throw.
        setContentView(R.layout.catego2);
        c1=(CardView)findViewById(R.id.cardview1);
        c2=(CardView)findViewById(R.id.cardview2);
        c3=(CardView)findViewById(R.id.cardview3);
        c4=(CardView)findViewById(R.id.cardview4);
        c5=(CardView)findViewById(R.id.cardview5);
        c6=(CardView)findViewById(R.id.cardview6);
        c7=(CardView)findViewById(R.id.cardview7);
        c8=(CardView)findViewById(R.id.cardview8);
        c9=(CardView)findViewById(R.id.cardview9);
        c10=(CardView)findViewById(R.id.cardview10);

        mFirebaseDatabase = FirebaseDatabase.getInstance();
        // One node holds all ten slots as flat sibling keys (title, title1 … title9, and the same
        // for desc and image) rather than as a list of child objects, so each slot is read by
        // building its key name.
        mDatabase = mFirebaseDatabase.getReference("category1");


        // The callback runs once with the current contents and again after every change anywhere
        // under the node. Firebase delivers it on the main thread, which is why it can touch views
        // directly. Each run rewrites all ten cards from the new snapshot.
        listener = mDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(final DataSnapshot dataSnapshot) {
                // Every key read here must exist with a string value. getValue returns null for a
                // missing key, and that null affects only its own view, so the other cards still fill.
                final String title = dataSnapshot.child("title").getValue(String.class);
                final String desc = dataSnapshot.child("desc").getValue(String.class);
                final String image = dataSnapshot.child("image").getValue(String.class);
                // The views are looked up again on every callback instead of being cached in
                // fields. The results are only used within this run.
                TextView post_title = (TextView) Catego2.this.findViewById(R.id.post_title);
                TextView post_desc = (TextView) Catego2.this.findViewById(R.id.post_desc);
                ImageView post_image = (ImageView) Catego2.this.findViewById(R.id.post_image);
                post_title.setText(title);
                post_desc.setText(desc);
                // Picasso shows the kari drawable in the slot until the download for this URL
                // completes. A later snapshot with a new URL starts a fresh request into the same
                // ImageView.
                Picasso.get().load(image).placeholder(R.drawable.kari).into(post_image);
                // The handler is replaced on every callback. Because it captures the final locals
                // of this run, a tap always sends the strings from the most recent snapshot.
                c1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every card uses the same three extra names regardless of its slot, so
                        // DetailResult only needs to read "title", "desc" and "image".
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title);
                        intent.putExtra("desc", desc);
                        intent.putExtra("image", image);
                        // This is the activity's own startActivity, so the Intent starts
                        // DetailResult in this task even though it was built with the application
                        // context.
                        startActivity(intent);
                    }
                });

                // Suffix 1 fills post_title1, post_desc1 and post_image1, and clicking c2 sends
                // it. Up to suffix 3, the view suffix matches the key suffix.
                final String title1 = dataSnapshot.child("title1").getValue(String.class);
                final String desc1 = dataSnapshot.child("desc1").getValue(String.class);
                final String image1 = dataSnapshot.child("image1").getValue(String.class);
                TextView post_title1 = (TextView) Catego2.this.findViewById(R.id.post_title1);
                TextView post_desc1 = (TextView) Catego2.this.findViewById(R.id.post_desc1);
                ImageView post_image1 = (ImageView) Catego2.this.findViewById(R.id.post_image1);
                post_title1.setText(title1);
                post_desc1.setText(desc1);
                Picasso.get().load(image1).placeholder(R.drawable.kari).into(post_image1);
                c2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title1);
                        intent.putExtra("desc", desc1);
                        intent.putExtra("image", image1);
                        startActivity(intent);
                    }
                });

                // Suffix 2 goes to the views with suffix 2 and to card c3, following the same
                // read, display and click-binding pattern as the slots before it.
                final String title2 = dataSnapshot.child("title2").getValue(String.class);
                final String desc2 = dataSnapshot.child("desc2").getValue(String.class);
                final String image2 = dataSnapshot.child("image2").getValue(String.class);
                TextView post_title2 = (TextView) Catego2.this.findViewById(R.id.post_title2);
                TextView post_desc2 = (TextView) Catego2.this.findViewById(R.id.post_desc2);
                ImageView post_image2 = (ImageView) Catego2.this.findViewById(R.id.post_image2);
                post_title2.setText(title2);
                post_desc2.setText(desc2);
                Picasso.get().load(image2).placeholder(R.drawable.kari).into(post_image2);
                c3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title2);
                        intent.putExtra("desc", desc2);
                        intent.putExtra("image", image2);
                        startActivity(intent);
                    }
                });
                // Suffix 3 fills the post_*3 views and is sent by c4. This is the last slot where
                // the view id and key share a number.
                final String title3 = dataSnapshot.child("title3").getValue(String.class);
                final String desc3 = dataSnapshot.child("desc3").getValue(String.class);
                final String image3 = dataSnapshot.child("image3").getValue(String.class);
                TextView post_title3 = (TextView) Catego2.this.findViewById(R.id.post_title3);
                TextView post_desc3 = (TextView) Catego2.this.findViewById(R.id.post_desc3);
                ImageView post_image3 = (ImageView) Catego2.this.findViewById(R.id.post_image3);
                post_title3.setText(title3);
                post_desc3.setText(desc3);
                Picasso.get().load(image3).placeholder(R.drawable.kari).into(post_image3);
                c4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title3);
                        intent.putExtra("desc", desc3);
                        intent.putExtra("image", image3);
                        startActivity(intent);
                    }
                });
                // From here on, the view ids run one ahead of the key suffix. title4, desc4 and
                // image4 fill post_title5, post_desc5 and post_image5 and are sent by c5. No
                // post_*4 view is looked up anywhere in this callback.
                final String title4 = dataSnapshot.child("title4").getValue(String.class);
                final String desc4 = dataSnapshot.child("desc4").getValue(String.class);
                final String image4 = dataSnapshot.child("image4").getValue(String.class);
                TextView post_title5 = (TextView) Catego2.this.findViewById(R.id.post_title5);
                TextView post_desc5 = (TextView) Catego2.this.findViewById(R.id.post_desc5);
                ImageView post_image5 = (ImageView) Catego2.this.findViewById(R.id.post_image5);
                post_title5.setText(title4);
                post_desc5.setText(desc4);
                Picasso.get().load(image4).placeholder(R.drawable.kari).into(post_image5);
                c5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title4);
                        intent.putExtra("desc", desc4);
                        intent.putExtra("image", image4);
                        startActivity(intent);
                    }
                });
                // Suffix 5 fills the post_*6 views and is sent by c6, keeping the offset of one
                // between key and view.
                final String title5 = dataSnapshot.child("title5").getValue(String.class);
                final String desc5 = dataSnapshot.child("desc5").getValue(String.class);
                final String image5 = dataSnapshot.child("image5").getValue(String.class);
                TextView post_title6 = (TextView) Catego2.this.findViewById(R.id.post_title6);
                TextView post_desc6 = (TextView) Catego2.this.findViewById(R.id.post_desc6);
                ImageView post_image6 = (ImageView) Catego2.this.findViewById(R.id.post_image6);
                post_title6.setText(title5);
                post_desc6.setText(desc5);
                Picasso.get().load(image5).placeholder(R.drawable.kari).into(post_image6);
                c6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title5);
                        intent.putExtra("desc", desc5);
                        intent.putExtra("image",image5);
                        startActivity(intent);
                    }
                });
                // Suffix 6 fills the post_*7 views and is sent by c7.
                final String title6 = dataSnapshot.child("title6").getValue(String.class);
                final String desc6 = dataSnapshot.child("desc6").getValue(String.class);
                final String image6 = dataSnapshot.child("image6").getValue(String.class);
                TextView post_title7 = (TextView) Catego2.this.findViewById(R.id.post_title7);
                TextView post_desc7 = (TextView) Catego2.this.findViewById(R.id.post_desc7);
                ImageView post_image7 = (ImageView) Catego2.this.findViewById(R.id.post_image7);
                post_title7.setText(title6);
                post_desc7.setText(desc6);
                Picasso.get().load(image6).placeholder(R.drawable.kari).into(post_image7);
                c7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title6);
                        intent.putExtra("desc", desc6);
                        intent.putExtra("image",image6);
                        startActivity(intent);
                    }
                });
                // Suffix 7 fills the post_*8 views and is sent by c8.
                final String title7 = dataSnapshot.child("title7").getValue(String.class);
                final String desc7 = dataSnapshot.child("desc7").getValue(String.class);
                final String image7 = dataSnapshot.child("image7").getValue(String.class);
                TextView post_title8 = (TextView) Catego2.this.findViewById(R.id.post_title8);
                TextView post_desc8 = (TextView) Catego2.this.findViewById(R.id.post_desc8);
                ImageView post_image8 = (ImageView) Catego2.this.findViewById(R.id.post_image8);
                post_title8.setText(title7);
                post_desc8.setText(desc7);
                Picasso.get().load(image7).placeholder(R.drawable.kari).into(post_image8);
                c8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title7);
                        intent.putExtra("desc", desc7);
                        intent.putExtra("image",image7);
                        startActivity(intent);
                    }
                });
                // Suffix 8 fills the post_*9 views and is sent by c9.
                final String title8 = dataSnapshot.child("title8").getValue(String.class);
                final String desc8 = dataSnapshot.child("desc8").getValue(String.class);
                final String image8 = dataSnapshot.child("image8").getValue(String.class);
                TextView post_title9 = (TextView) Catego2.this.findViewById(R.id.post_title9);
                TextView post_desc9 = (TextView) Catego2.this.findViewById(R.id.post_desc9);
                ImageView post_image9 = (ImageView) Catego2.this.findViewById(R.id.post_image9);
                post_title9.setText(title8);
                post_desc9.setText(desc8);
                Picasso.get().load(image8).placeholder(R.drawable.kari).into(post_image9);
                c9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title8);
                        intent.putExtra("desc", desc8);
                        intent.putExtra("image",image8);
                        startActivity(intent);
                    }
                });

                // Suffix 9 is the last slot read. It fills the post_*10 views and is sent by c10.
                // Showing an eleventh recipe would need its own key set, views and card lookup in
                // onCreate.
                final String title9 = dataSnapshot.child("title9").getValue(String.class);
                final String desc9 = dataSnapshot.child("desc9").getValue(String.class);
                final String image9 = dataSnapshot.child("image9").getValue(String.class);
                TextView post_title10 = (TextView) Catego2.this.findViewById(R.id.post_title10);
                TextView post_desc10 = (TextView) Catego2.this.findViewById(R.id.post_desc10);
                ImageView post_image10 = (ImageView) Catego2.this.findViewById(R.id.post_image10);
                post_title10.setText(title9);
                post_desc10.setText(desc9);
                Picasso.get().load(image9).placeholder(R.drawable.kari).into(post_image10);
                c10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title9);
                        intent.putExtra("desc", desc9);
                        intent.putExtra("image",image9);
                        startActivity(intent);
                    }
                });

            }

            // When the read is cancelled, for example because the database rules deny access,
            // nothing is updated. The cards keep whatever the last successful snapshot put there,
            // or stay empty and untappable if none arrived.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Unregistering here stops later onDataChange calls from writing into the views of a destroyed
     * activity. It also releases the database's hold on the anonymous listener, which references
     * Catego2.this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The exact object returned at registration must be passed, because removeEventListener
        // matches by the listener instance, not by the reference path.
        mDatabase.removeEventListener(listener);
    }
}
