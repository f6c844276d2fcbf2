/*
 * Fills ten recipe cards on one screen from the Firebase Realtime Database node "local1" and opens
 * a detail screen when a card is tapped. onCreate inflates the layout, looks up the cards and
 * registers a value listener on that node. Each time the listener fires, onDataChange reads a
 * title, description and image URL per card, puts the text into that card's views, and starts a
 * Picasso image load. It also gives the card a click handler that sends the same three strings to
 * DetailResult. The database reference and listener are kept in fields so that onDestroy can
 * detach the exact listener that onCreate attached.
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

public class Main3Activity extends AppCompatActivity {

    /**
     * Only cardView1 through cardView10 are looked up in onCreate and wired in onDataChange. They
     * are fields so the anonymous database listener can reach them without copying them into final
     * locals.
     */
    CardView cardView1, cardView2, cardView3, cardView4, cardView5, cardView6, cardView7, cardView8, cardView9, cardView10, cardView11, cardView12, cardView13, cardView14, cardView15, cardView16, cardView17, cardView18, cardView19, cardView20;
    /**
     * Kept together with listener so onDestroy can call removeEventListener on the same reference
     * the listener was added to.
     */
    DatabaseReference mDatabase;
    /**
     * addValueEventListener returns the listener it was given, so this field holds the anonymous
     * instance created in onCreate.
     */
    ValueEventListener listener;
    FirebaseDatabase mFirebaseDatabase;
    RecyclerView mBlogList;
    RecyclerView.LayoutManager recyclerlayManager;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the AppCompat machinery is set up before the layout is
        // inflated.
        super.onCreate(savedInstanceState);
        // Must precede every findViewById call, including those inside onDataChange; before
        // inflation the lookups would return null.
        setContentView(R.layout.activity_main3);
        cardView1 = findViewById(R.id.cardview1);
        cardView2 = findViewById(R.id.cardview2);
        cardView3 = findViewById(R.id.cardview3);
        cardView4 = findViewById(R.id.cardview4);
        cardView5 = findViewById(R.id.cardview5);
        cardView6 = findViewById(R.id.cardview6);
        cardView7 = findViewById(R.id.cardview7);
        cardView8 = findViewById(R.id.cardview8);
        cardView9 = findViewById(R.id.cardview9);
        cardView10 = findViewById(R.id.cardview10);

        // Uses the default app's database instance, so the project's Firebase configuration
        // decides which database "local1" refers to.
        mFirebaseDatabase = FirebaseDatabase.getInstance();
        mDatabase = mFirebaseDatabase.getReference("local1");

        // The listener fires once with the node's current contents and again after every change
        // under "local1". Each firing re-reads all thirty keys and rewrites every card. Because
        // setOnClickListener replaces any earlier handler, a tap always sends the values from the
        // most recent snapshot. Firebase delivers these callbacks on the main thread, which is
        // what allows direct view updates here.
        listener = mDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(final DataSnapshot dataSnapshot) {

                // getValue returns null when the child is absent, and that null leaves its view
                // without a value. Every key from "title" through "image9" must therefore exist for the
                // screen to fill. The strings are final because the click listener below captures
                // them.
                final String title = dataSnapshot.child("title").getValue(String.class);
                final String desc = dataSnapshot.child("desc").getValue(String.class);
                final String image = dataSnapshot.child("image").getValue(String.class);

                // The views are looked up again on every callback rather than cached; they come
                // from the layout inflated in onCreate, so the callback depends on setContentView
                // having already run.
                TextView title1 = (TextView) findViewById(R.id.post_title);
                TextView desc1 = (TextView) findViewById(R.id.post_desc);
                ImageView image1 = (ImageView) findViewById(R.id.post_image);
                title1.setText(title);
                desc1.setText(desc);
                // placeholder shows the kari drawable while the download is in progress. Picasso
                // treats a null URL as a request that only sets the placeholder, so a missing
                // "image" key leaves the drawable in place.
                Picasso.get().load(image).placeholder(R.drawable.kari)
                        .into(image1);
                // The handler captures title, desc and image from this callback's snapshot. A
                // later snapshot installs a new handler instead of changing these captured values.
                cardView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The application context is used only to name the target component;
                        // startActivity is the activity's own method, so the new screen joins this
                        // activity's task.
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        // DetailResult must read the extras under these exact keys: "title",
                        // "desc" and "image". Every card uses the same three keys, whichever
                        // database key the values came from.
                        intent.putExtra("title", title);
                        intent.putExtra("desc", desc);
                        intent.putExtra("image", image);
                        startActivity(intent);
                    }
                });
                // Keys without a suffix fill the first card. From here on a key ending in n fills
                // card n+1; for example "title1", "desc1" and "image1" go to post_title1,
                // post_desc1, post_image1 and cardView2.
                final String title10 = dataSnapshot.child("title1").getValue(String.class);
                final String desc10 = dataSnapshot.child("desc1").getValue(String.class);
                final String image10 = dataSnapshot.child("image1").getValue(String.class);

                TextView title111 = (TextView) findViewById(R.id.post_title1);
                TextView desc111 = (TextView) findViewById(R.id.post_desc1);
                ImageView image111 = (ImageView) findViewById(R.id.post_image1);
                title111.setText(title10);
                desc111.setText(desc10);
                Picasso.get().load(image10).placeholder(R.drawable.kari)
                        .into(image111);
                cardView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title10);
                        intent.putExtra("desc", desc10);
                        intent.putExtra("image", image10);
                        startActivity(intent);
                    }
                });
                // Following the same mapping, suffix 2 fills post_*2 and cardView3.
                final String title11 = dataSnapshot.child("title2").getValue(String.class);
                final String desc11 = dataSnapshot.child("desc2").getValue(String.class);
                final String image11 = dataSnapshot.child("image2").getValue(String.class);

                TextView title112 = (TextView) findViewById(R.id.post_title2);
                TextView desc112 = (TextView) findViewById(R.id.post_desc2);
                ImageView image112 = (ImageView) findViewById(R.id.post_image2);
                title112.setText(title11);
                desc112.setText(desc11);
                Picasso.get().load(image11).placeholder(R.drawable.kari)
                        .into(image112);
                cardView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title11);
                        intent.putExtra("desc", desc11);
                        intent.putExtra("image", image11);
                        startActivity(intent);
                    }
                });
                // Suffix 3 fills post_*3 and cardView4; this is the last slot where the key suffix
                // and the view-id suffix are equal.
                final String title12 = dataSnapshot.child("title3").getValue(String.class);
                final String desc12 = dataSnapshot.child("desc3").getValue(String.class);
                final String image12 = dataSnapshot.child("image3").getValue(String.class);

                TextView title113 = (TextView) findViewById(R.id.post_title3);
                TextView desc113 = (TextView) findViewById(R.id.post_desc3);
                ImageView image113 = (ImageView) findViewById(R.id.post_image3);
                title113.setText(title12);
                desc113.setText(desc12);
                Picasso.get().load(image12).placeholder(R.drawable.kari)
                        .into(image113);
                cardView4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title12);
                        intent.putExtra("desc", desc12);
                        intent.putExtra("image", image12);
                        startActivity(intent);
                    }
                });
                // Suffix 4 fills the fifth card, but, as noted below, its views are the post_*5
                // group.
                final String title13 = dataSnapshot.child("title4").getValue(String.class);
                final String desc13 = dataSnapshot.child("desc4").getValue(String.class);
                final String image13 = dataSnapshot.child("image4").getValue(String.class);

                // The layout has no post_title4 group; the fifth card uses post_*5
                TextView title114 = (TextView) findViewById(R.id.post_title5);
                TextView desc114 = (TextView) findViewById(R.id.post_desc5);
                ImageView image114 = (ImageView) findViewById(R.id.post_image5);
                title114.setText(title13);
                desc114.setText(desc13);
                Picasso.get().load(image13).placeholder(R.drawable.kari)
                        .into(image114);
                cardView5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title13);
                        intent.putExtra("desc", desc13);
                        intent.putExtra("image", image13);
                        startActivity(intent);
                    }
                });
                // From here the view-id suffix is one more than the key suffix, matching the card
                // number. For example, "title5" is shown in post_title6 on cardView6.
                final String title14 = dataSnapshot.child("title5").getValue(String.class);
                final String desc14 = dataSnapshot.child("desc5").getValue(String.class);
                final String image14 = dataSnapshot.child("image5").getValue(String.class);

                TextView title115 = (TextView) findViewById(R.id.post_title6);
                TextView desc115 = (TextView) findViewById(R.id.post_desc6);
                ImageView image115 = (ImageView) findViewById(R.id.post_image6);
                title115.setText(title14);
                desc115.setText(desc14);
                Picasso.get().load(image14).placeholder(R.drawable.kari)
                        .into(image115);
                cardView6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title14);
                        intent.putExtra("desc", desc14);
                        intent.putExtra("image", image14);
                        startActivity(intent);
                    }
                });
                // Key suffix 6 maps to post_*7 and cardView7.
                final String title15 = dataSnapshot.child("title6").getValue(String.class);
                final String desc15 = dataSnapshot.child("desc6").getValue(String.class);
                final String image15 = dataSnapshot.child("image6").getValue(String.class);

                TextView title116 = (TextView) findViewById(R.id.post_title7);
                TextView desc116 = (TextView) findViewById(R.id.post_desc7);
                ImageView image116 = (ImageView) findViewById(R.id.post_image7);
                title116.setText(title15);
                desc116.setText(desc15);
                Picasso.get().load(image15).placeholder(R.drawable.kari)
                        .into(image116);
                cardView7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title15);
                        intent.putExtra("desc", desc15);
                        intent.putExtra("image", image15);
                        startActivity(intent);
                    }
                });
                // Key suffix 7 maps to post_*8 and cardView8.
                final String title16 = dataSnapshot.child("title7").getValue(String.class);
                final String desc16 = dataSnapshot.child("desc7").getValue(String.class);
                final String image16 = dataSnapshot.child("image7").getValue(String.class);

                TextView title117 = (TextView) findViewById(R.id.post_title8);
                TextView desc117 = (TextView) findViewById(R.id.post_desc8);
                ImageView image117 = (ImageView) findViewById(R.id.post_image8);
                title117.setText(title16);
                desc117.setText(desc16);
                Picasso.get().load(image16).placeholder(R.drawable.kari)
                        .into(image117);
                cardView8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title16);
                        intent.putExtra("desc", desc16);
                        intent.putExtra("image", image16);
                        startActivity(intent);
                    }
                });
                // Key suffix 8 maps to post_*9 and cardView9.
                final String title17 = dataSnapshot.child("title8").getValue(String.class);
                final String desc17 = dataSnapshot.child("desc8").getValue(String.class);
                final String image17 = dataSnapshot.child("image8").getValue(String.class);

                TextView title118 = (TextView) findViewById(R.id.post_title9);
                TextView desc118 = (TextView) findViewById(R.id.post_desc9);
                ImageView image118 = (ImageView) findViewById(R.id.post_image9);
                title118.setText(title17);
                desc118.setText(desc17);
                Picasso.get().load(image17).placeholder(R.drawable.kari)
                        .into(image118);
                cardView9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title17);
                        intent.putExtra("desc", desc17);
                        intent.putExtra("image", image17);
                        startActivity(intent);
                    }
                });
                // Final slot: "title9", "desc9" and "image9" map to post_*10 and cardView10. The
                // node is therefore read as ten records, the unsuffixed one plus suffixes 1
                // through 9.
                final String title18 = dataSnapshot.child("title9").getValue(String.class);
                final String desc18 = dataSnapshot.child("desc9").getValue(String.class);
                final String image18 = dataSnapshot.child("image9").getValue(String.class);

                // post_title10 is the highest view id used. Any extra keys under "local1", such as
                // "title10", are ignored.
                TextView title119 = (TextView) findViewById(R.id.post_title10);
                TextView desc119 = (TextView) findViewById(R.id.post_desc10);
                ImageView image119 = (ImageView) findViewById(R.id.post_image10);
                title119.setText(title18);
                desc119.setText(desc18);
                Picasso.get().load(image18).placeholder(R.drawable.kari)
                        .into(image119);
                // As with every other card, a tap before the first snapshot arrives does nothing,
                // because no click handler exists yet.
                cardView10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title18);
                        intent.putExtra("desc", desc18);
                        intent.putExtra("image", image18);
                        startActivity(intent);
                    }
                });

            }

            // Nothing is done on cancellation. Cards that were already filled keep their last
            // text, images and click handlers, and cards never filled keep their layout defaults.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // onDestroy reads mDatabase and listener, both of which onCreate assigns unconditionally,
        // so this removal assumes onCreate completed.
        super.onDestroy();
        // Detaching here stops later snapshots from calling onDataChange on a destroyed activity.
        // It also releases the database's reference to the anonymous listener, which would
        // otherwise keep this activity and its views reachable.
        mDatabase.removeEventListener(listener);
    }
}
