/*
 * Shows ten recipe cards filled from the "category4" node of Firebase Realtime Database, and opens
 * DetailResult for the card that is tapped. onCreate inflates the layout, binds the first ten card
 * views to fields, then registers one value listener on that node. Each time the node's data
 * arrives or changes, onDataChange reads the title, description and image-link children for each
 * card. It writes them into that card's text and image views and replaces the card's click handler
 * with one carrying the current values. onDestroy detaches that same listener, so it needs the
 * reference and listener fields that onCreate sets.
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

/**
 * Activity whose card views are bound once in onCreate and then refilled by a database listener
 * whenever the watched node changes.
 */
public class Catego5 extends AppCompatActivity {
    ProgressBar progressBar;
    FirebaseDatabase mFirebaseDatabase;
    /**
     * Reference to the "category4" node; the listener is registered in onCreate and removed in
     * onDestroy through this same field, so both act on one node.
     */
    DatabaseReference mDatabase;
    /**
     * Holds the listener that addValueEventListener returns, which is the instance passed to it;
     * onDestroy needs this exact instance to unregister it.
     */
    ValueEventListener listener;
    RecyclerView mBlogList;
    RecyclerView.LayoutManager recyclerlayManager;
    /**
     * Cards c1 to c10 are looked up in onCreate and get click handlers in onDataChange; card n
     * shows the data read for the nth group of keys.
     */
    CardView c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call the database client would keep invoking onDataChange after the
        // activity is gone, touching its views and starting activities from a destroyed context.
        // It relies on onCreate having assigned both fields, or this line throws
        // NullPointerException.
        mDatabase.removeEventListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call in this class, since the card and post views
        // are looked up in the layout inflated here.
        setContentView(R.layout.catego5);

        // Cards are bound before the listener is registered below, because onDataChange
        // dereferences c1 to c10 and would throw if they were still null.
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
        // The node name is fixed here; every child read in onDataChange is a direct key under it,
        // from title through title9.
        mDatabase = mFirebaseDatabase.getReference("category4");



        // A value listener delivers the whole node once on registration and again after every
        // change, so the body below runs repeatedly, not only at startup.
        listener = mDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The first card uses the unsuffixed keys title, desc and image; the later cards
                // add a digit from 1 to 9. getValue returns null for a missing child, and that
                // null goes into the view and into the intent extras unchanged.
                final String title = dataSnapshot.child("title").getValue(String.class);
                final String desc = dataSnapshot.child("desc").getValue(String.class);
                final String image = dataSnapshot.child("image").getValue(String.class);

                // Views are looked up again on every callback rather than cached; the ids
                // post_title, post_desc and post_image belong to the first card.
                TextView titlee = (TextView) findViewById(R.id.post_title);
                TextView desce = (TextView) findViewById(R.id.post_desc);
                ImageView imagee = (ImageView) findViewById(R.id.post_image);

                titlee.setText(title);
                desce.setText(desc);
                // Picasso loads the image link asynchronously and shows the kari drawable until
                // the download completes.
                Picasso.get().load(image)
                        .placeholder(R.drawable.kari)
                        .into(imagee);
                // Each callback sets a new listener that replaces the previous one, so a tap
                // always sends the values from the most recent snapshot.
                c1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The locals are declared final so this anonymous class can capture them;
                        // each click starts a new DetailResult activity.
                        Intent b = new Intent(getApplicationContext(), DetailResult.class);
                        // Every card uses the same three extra keys, title, desc and image, so
                        // DetailResult reads one set of keys whichever card was tapped.
                        b.putExtra("title", title);
                        b.putExtra("desc", desc);
                        b.putExtra("image", image);
                        startActivity(b);

                    }
                });


                // Same pattern as the first card with suffix 1: keys title1, desc1 and image1 fill
                // post_title1, post_desc1 and post_image1, and card c2 opens them.
                final String title1 = dataSnapshot.child("title1").getValue(String.class);
                final String desc1 = dataSnapshot.child("desc1").getValue(String.class);
                final String image1 = dataSnapshot.child("image1").getValue(String.class);

                TextView titlee1 = (TextView) findViewById(R.id.post_title1);
                TextView desce1 = (TextView) findViewById(R.id.post_desc1);
                ImageView imagee1 = (ImageView) findViewById(R.id.post_image1);

                titlee1.setText(title1);
                desce1.setText(desc1);
                Picasso.get().load(image1)
                        .placeholder(R.drawable.kari)
                        .into(imagee1);
                c2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent b1 = new Intent(getApplicationContext(), DetailResult.class);
                        b1.putExtra("title", title1);
                        b1.putExtra("desc", desc1);
                        b1.putExtra("image", image1);
                        startActivity(b1);

                    }
                });


                final String title2 = dataSnapshot.child("title2").getValue(String.class);
                final String desc2 = dataSnapshot.child("desc2").getValue(String.class);
                final String image2 = dataSnapshot.child("image2").getValue(String.class);

                TextView titlee2 = (TextView) findViewById(R.id.post_title2);
                TextView desce2 = (TextView) findViewById(R.id.post_desc2);
                ImageView imagee2 = (ImageView) findViewById(R.id.post_image2);

                titlee2.setText(title2);
                desce2.setText(desc2);
                Picasso.get().load(image2)
                        .placeholder(R.drawable.kari)
                        .into(imagee2);
                c3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent b2 = new Intent(getApplicationContext(), DetailResult.class);
                        b2.putExtra("title", title2);
                        b2.putExtra("desc", desc2);
                        b2.putExtra("image", image2);
                        startActivity(b2);

                    }
                });


                final String title3 = dataSnapshot.child("title3").getValue(String.class);
                final String desc3 = dataSnapshot.child("desc3").getValue(String.class);
                final String image3 = dataSnapshot.child("image3").getValue(String.class);

                TextView titlee3 = (TextView) findViewById(R.id.post_title3);
                TextView desce3 = (TextView) findViewById(R.id.post_desc3);
                ImageView imagee3 = (ImageView) findViewById(R.id.post_image3);

                titlee3.setText(title3);
                desce3.setText(desc3);
                Picasso.get().load(image3)
                        .placeholder(R.drawable.kari)
                        .into(imagee3);
                c4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent b3 = new Intent(getApplicationContext(), DetailResult.class);
                        b3.putExtra("title", title3);
                        b3.putExtra("desc", desc3);
                        b3.putExtra("image", image3);
                        startActivity(b3);

                    }
                });


                // From here the key suffix and the view id suffix differ by one: keys title4,
                // desc4 and image4 go to post_title5, post_desc5 and post_image5 and to card c5.
                // No post_title4 views are looked up in this class.
                final String title4 = dataSnapshot.child("title4").getValue(String.class);
                final String desc4 = dataSnapshot.child("desc4").getValue(String.class);
                final String image4 = dataSnapshot.child("image4").getValue(String.class);

                TextView titlee5 = (TextView) findViewById(R.id.post_title5);
                TextView desce5 = (TextView) findViewById(R.id.post_desc5);
                ImageView imagee5 = (ImageView) findViewById(R.id.post_image5);

                titlee5.setText(title4);
                desce5.setText(desc4);
                Picasso.get().load(image4)
                        .placeholder(R.drawable.kari)
                        .into(imagee5);
                c5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent b = new Intent(getApplicationContext(), DetailResult.class);
                        b.putExtra("title", title4);
                        b.putExtra("desc", desc4);
                        b.putExtra("image", image4);
                        startActivity(b);

                    }
                });

                // Keys with suffix 5 fill the views with id suffix 6 and card c6; the same shift
                // holds for each group down to the last.
                final String title5 = dataSnapshot.child("title5").getValue(String.class);
                final String desc5 = dataSnapshot.child("desc5").getValue(String.class);
                final String image5 = dataSnapshot.child("image5").getValue(String.class);

                TextView titlee6 = (TextView) findViewById(R.id.post_title6);
                TextView desce6 = (TextView) findViewById(R.id.post_desc6);
                ImageView imagee6 = (ImageView) findViewById(R.id.post_image6);

                titlee6.setText(title5);
                desce6.setText(desc5);
                Picasso.get().load(image5)
                        .placeholder(R.drawable.kari)
                        .into(imagee6);
                c6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent b1 = new Intent(getApplicationContext(), DetailResult.class);
                        b1.putExtra("title", title5);
                        b1.putExtra("desc", desc5);
                        b1.putExtra("image", image5);
                        startActivity(b1);

                    }
                });


                // Keys title6, desc6 and image6 map to post_title7 and its sibling views, and to
                // card c7.
                final String title6 = dataSnapshot.child("title6").getValue(String.class);
                final String desc6 = dataSnapshot.child("desc6").getValue(String.class);
                final String image6 = dataSnapshot.child("image6").getValue(String.class);

                TextView titlee7 = (TextView) findViewById(R.id.post_title7);
                TextView desce7 = (TextView) findViewById(R.id.post_desc7);
                ImageView imagee7 = (ImageView) findViewById(R.id.post_image7);

                titlee7.setText(title6);
                desce7.setText(desc6);
                Picasso.get().load(image6)
                        .placeholder(R.drawable.kari)
                        .into(imagee7);
                c7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent b2 = new Intent(getApplicationContext(), DetailResult.class);
                        b2.putExtra("title", title6);
                        b2.putExtra("desc", desc6);
                        b2.putExtra("image", image6);
                        startActivity(b2);

                    }
                });


                // Keys with suffix 7 map to views with suffix 8 and to card c8.
                final String title7 = dataSnapshot.child("title7").getValue(String.class);
                final String desc7 = dataSnapshot.child("desc7").getValue(String.class);
                final String image7 = dataSnapshot.child("image7").getValue(String.class);

                TextView titlee8 = (TextView) findViewById(R.id.post_title8);
                TextView desce8 = (TextView) findViewById(R.id.post_desc8);
                ImageView imagee8 = (ImageView) findViewById(R.id.post_image8);

                titlee8.setText(title7);
                desce8.setText(desc7);
                Picasso.get().load(image7)
                        .placeholder(R.drawable.kari)
                        .into(imagee8);
                c8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent b3 = new Intent(getApplicationContext(), DetailResult.class);
                        b3.putExtra("title", title7);
                        b3.putExtra("desc", desc7);
                        b3.putExtra("image", image7);
                        startActivity(b3);

                    }
                });


                // Keys with suffix 8 map to views with suffix 9 and to card c9.
                final String title8 = dataSnapshot.child("title8").getValue(String.class);
                final String desc8 = dataSnapshot.child("desc8").getValue(String.class);
                final String image8 = dataSnapshot.child("image8").getValue(String.class);

                TextView titlee9 = (TextView) findViewById(R.id.post_title9);
                TextView desce9 = (TextView) findViewById(R.id.post_desc9);
                ImageView imagee9 = (ImageView) findViewById(R.id.post_image9);

                titlee9.setText(title8);
                desce9.setText(desc8);
                Picasso.get().load(image8)
                        .placeholder(R.drawable.kari)
                        .into(imagee9);
                c9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent b1 = new Intent(getApplicationContext(), DetailResult.class);
                        b1.putExtra("title", title8);
                        b1.putExtra("desc", desc8);
                        b1.putExtra("image", image8);
                        startActivity(b1);

                    }
                });


                // Last group: keys title9, desc9 and image9 fill post_title10 and its sibling
                // views. Ten key groups (no suffix, then 1 to 9) thus cover cards c1 to c10.
                final String title9 = dataSnapshot.child("title9").getValue(String.class);
                final String desc9 = dataSnapshot.child("desc9").getValue(String.class);
                final String image9 = dataSnapshot.child("image9").getValue(String.class);

                TextView titlee10 = (TextView) findViewById(R.id.post_title10);
                TextView desce10 = (TextView) findViewById(R.id.post_desc10);
                ImageView imagee10 = (ImageView) findViewById(R.id.post_image10);

                titlee10.setText(title9);
                desce10.setText(desc9);
                Picasso.get().load(image9)
                        .placeholder(R.drawable.kari)
                        .into(imagee10);
                // As with the other cards, the next snapshot replaces this handler, and its
                // captured values are those of the callback that set it.
                c10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent b5 = new Intent(getApplicationContext(), DetailResult.class);
                        b5.putExtra("title", title9);
                        b5.putExtra("desc", desc9);
                        b5.putExtra("image", image9);
                        startActivity(b5);

                    }
                });


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }}
