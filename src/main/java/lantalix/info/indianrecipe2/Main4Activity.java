/*
 * Shows ten recipe previews read from one Firebase Realtime Database node, and opens a detail
 * screen for whichever card is tapped. onCreate binds the ten card views, then attaches a value
 * listener to the node. Each callback run copies thirty string children into text and image views
 * and attaches the click handlers. onDestroy detaches that same listener. The cards must be bound
 * before the listener is attached, because every callback run dereferences them. Images are
 * fetched with Picasso, so a card's text can appear before its picture.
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

public class Main4Activity extends AppCompatActivity {

    /**
     * Points at the node whose direct children hold every recipe field; onDestroy needs it again
     * to detach the listener.
     */
    DatabaseReference mDatabase;
    /**
     * Holds the exact object that was passed to addValueEventListener, because only that instance
     * can be removed in onDestroy; a new listener object would leave the original attached.
     */
    ValueEventListener listener;
    FirebaseDatabase mFirebaseDatabase;
    RecyclerView mBlogList;
    /**
     * cardView1 to cardView10 are bound in onCreate, and each one receives the click handler for
     * one recipe.
     */
    CardView cardView1,cardView2,cardView3,cardView4,cardView5,cardView6,cardView7,cardView8,cardView9,cardView10,cardView11,cardView12,cardView13,cardView14,cardView15,cardView16,cardView17,cardView18,cardView19,cardView20;
    RecyclerView.LayoutManager recyclerlayManager;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls, which search this layout and would return null
        // without it.
        setContentView(R.layout.activity_main4);
        // Cards are bound before the listener is attached, since its first callback calls
        // setOnClickListener on each of cardView1 to cardView10 and a null card would throw there.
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

// Uses the database instance of the default app; the listener below reads all thirty keys as
// direct children of the local2 node.
mFirebaseDatabase = FirebaseDatabase.getInstance();
mDatabase = mFirebaseDatabase.getReference("local2");
// Fills the ten recipe cards from the "local2" node and opens DetailResult on click
listener = mDatabase.addValueEventListener(new ValueEventListener() {
    // The listener stays registered until onDestroy, so it runs once with the current data and again after every
    // change under the node. Each run overwrites the texts and images and gives every card a new
    // click handler holding the latest values.
    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

        // Each of the thirty keys read in this method must exist as a string. A missing child
        // makes getValue return null, which affects only its own view; the cards after it are
        // still filled. The locals are final because the anonymous click handlers capture them.
        final String title = dataSnapshot.child("title").getValue(String.class);
        final String desc = dataSnapshot.child("desc").getValue(String.class);
        final String image = dataSnapshot.child("image").getValue(String.class);

        // Views are looked up again on every callback run. Each id must exist in activity_main4,
        // otherwise setText throws a NullPointerException and the cards after it are not filled.
        TextView textView1 = (TextView) findViewById(R.id.post_title);
        TextView textView2 = (TextView) findViewById(R.id.post_desc);
        ImageView imageView = (ImageView) findViewById(R.id.post_image);

        textView1.setText(title);
        textView2.setText(desc);
        // Picasso fetches the URL in the background and shows R.drawable.kari in the view while
        // the image loads.
        Picasso.get().load(image).placeholder(R.drawable.kari).into(imageView);

        cardView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every card sends the same three extra names, so DetailResult reads one fixed set
                // of keys whichever card was tapped. The values are the ones captured during the
                // callback run that created this handler.
                Intent i = new Intent(getApplicationContext(), DetailResult.class);

                i.putExtra("title", title);
                i.putExtra("desc", desc);
                i.putExtra("image", image);
                startActivity(i);
            }
        });

        // For keys with suffixes 1 to 3, the key suffix matches the view id suffix, while the card
        // number runs one ahead: title1 fills post_title1 and is sent by cardView2.
        final String title1 = dataSnapshot.child("title1").getValue(String.class);
        final String desc1 = dataSnapshot.child("desc1").getValue(String.class);
        final String image1 = dataSnapshot.child("image1").getValue(String.class);

        TextView textView3 = (TextView) findViewById(R.id.post_title1);
        TextView textView4 = (TextView) findViewById(R.id.post_desc1);
        ImageView imageView1 = (ImageView) findViewById(R.id.post_image1);

        textView3.setText(title1);
        textView4.setText(desc1);
        // Only this image load gives Picasso no placeholder; the other nine cards all show
        // R.drawable.kari while loading.
        Picasso.get().load(image1).into(imageView1);

        cardView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), DetailResult.class);

                i.putExtra("title", title1);
                i.putExtra("desc", desc1);
                i.putExtra("image", image1);
                startActivity(i);
            }
        });


        // Third recipe: title2, desc2 and image2 fill the views ending in 2, and cardView3 sends
        // them on a tap.
        final String title2 = dataSnapshot.child("title2").getValue(String.class);
        final String desc2 = dataSnapshot.child("desc2").getValue(String.class);
        final String image2 = dataSnapshot.child("image2").getValue(String.class);

        TextView textView5 = (TextView) findViewById(R.id.post_title2);
        TextView textView6 = (TextView) findViewById(R.id.post_desc2);
        ImageView imageView2 = (ImageView) findViewById(R.id.post_image2);

        textView5.setText(title2);
        textView6.setText(desc2);
        Picasso.get().load(image2).placeholder(R.drawable.kari).into(imageView2);

        cardView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), DetailResult.class);

                i.putExtra("title", title2);
                i.putExtra("desc", desc2);
                i.putExtra("image", image2);
                startActivity(i);
            }
        });



        // Fourth recipe: suffix 3 keys fill the views ending in 3 and are sent by cardView4, the
        // last card whose view suffix equals its key suffix.
        final String title3 = dataSnapshot.child("title3").getValue(String.class);
        final String desc3 = dataSnapshot.child("desc3").getValue(String.class);
        final String image3 = dataSnapshot.child("image3").getValue(String.class);

        TextView textView7 = (TextView) findViewById(R.id.post_title3);
        TextView textView8 = (TextView) findViewById(R.id.post_desc3);
        ImageView imageView3 = (ImageView) findViewById(R.id.post_image3);

        textView7.setText(title3);
        textView8.setText(desc3);
        Picasso.get().load(image3).placeholder(R.drawable.kari).into(imageView3);

        cardView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), DetailResult.class);

                i.putExtra("title", title3);
                i.putExtra("desc", desc3);
                i.putExtra("image", image3);
                startActivity(i);
            }
        });

        // From here on the view ids skip suffix 4, so each key suffix fills the views one higher.
        // title4 fills post_title5 and belongs to cardView5, and so on up to title9.
        final String title4 = dataSnapshot.child("title4").getValue(String.class);
        final String desc4 = dataSnapshot.child("desc4").getValue(String.class);
        final String image4 = dataSnapshot.child("image4").getValue(String.class);

        // No id ending in 4 is looked up anywhere in onDataChange, so this code does not need a
        // post_title4 view in the layout.
        TextView textView9 = (TextView) findViewById(R.id.post_title5);
        TextView textView10 = (TextView) findViewById(R.id.post_desc5);
        ImageView imageView4 = (ImageView) findViewById(R.id.post_image5);

        textView9.setText(title4);
        textView10.setText(desc4);
        Picasso.get().load(image4).placeholder(R.drawable.kari).into(imageView4);

        cardView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), DetailResult.class);

                i.putExtra("title", title4);
                i.putExtra("desc", desc4);
                i.putExtra("image", image4);
                startActivity(i);
            }
        });


        // Worked example: if local2/title5 holds the string Dal, post_title6 shows Dal, and a tap
        // on cardView6 starts DetailResult with the title extra set to Dal.
        final String title5 = dataSnapshot.child("title5").getValue(String.class);
        final String desc5 = dataSnapshot.child("desc5").getValue(String.class);
        final String image5 = dataSnapshot.child("image5").getValue(String.class);

        TextView textView11 = (TextView) findViewById(R.id.post_title6);
        TextView textView12 = (TextView) findViewById(R.id.post_desc6);
        ImageView imageView5 = (ImageView) findViewById(R.id.post_image6);

        textView11.setText(title5);
        textView12.setText(desc5);
        Picasso.get().load(image5).placeholder(R.drawable.kari).into(imageView5);

        cardView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), DetailResult.class);

                i.putExtra("title", title5);
                i.putExtra("desc", desc5);
                i.putExtra("image", image5);
                startActivity(i);
            }
        });

        // Seventh recipe: suffix 6 keys fill the views ending in 7 and are sent by cardView7.
        final String title6 = dataSnapshot.child("title6").getValue(String.class);
        final String desc6 = dataSnapshot.child("desc6").getValue(String.class);
        final String image6 = dataSnapshot.child("image6").getValue(String.class);

        TextView textView13 = (TextView) findViewById(R.id.post_title7);
        TextView textView14 = (TextView) findViewById(R.id.post_desc7);
        ImageView imageView6 = (ImageView) findViewById(R.id.post_image7);

        textView13.setText(title6);
        textView14.setText(desc6);
        Picasso.get().load(image6).placeholder(R.drawable.kari).into(imageView6);

        cardView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), DetailResult.class);

                i.putExtra("title", title6);
                i.putExtra("desc", desc6);
                i.putExtra("image", image6);
                startActivity(i);
            }
        });


        // Eighth recipe: suffix 7 keys fill the views ending in 8 and are sent by cardView8.
        final String title7 = dataSnapshot.child("title7").getValue(String.class);
        final String desc7 = dataSnapshot.child("desc7").getValue(String.class);
        final String image7 = dataSnapshot.child("image7").getValue(String.class);

        TextView textView15 = (TextView) findViewById(R.id.post_title8);
        TextView textView16 = (TextView) findViewById(R.id.post_desc8);
        ImageView imageView7 = (ImageView) findViewById(R.id.post_image8);

        textView15.setText(title7);
        textView16.setText(desc7);
        Picasso.get().load(image7).placeholder(R.drawable.kari).into(imageView7);

        cardView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), DetailResult.class);

                i.putExtra("title", title7);
                i.putExtra("desc", desc7);
                i.putExtra("image", image7);
                startActivity(i);
            }
        });



        // Ninth recipe: suffix 8 keys fill the views ending in 9 and are sent by cardView9.
        final String title8 = dataSnapshot.child("title8").getValue(String.class);
        final String desc8 = dataSnapshot.child("desc8").getValue(String.class);
        final String image8 = dataSnapshot.child("image8").getValue(String.class);

        TextView textView17 = (TextView) findViewById(R.id.post_title9);
        TextView textView18 = (TextView) findViewById(R.id.post_desc9);
        ImageView imageView8 = (ImageView) findViewById(R.id.post_image9);

        textView17.setText(title8);
        textView18.setText(desc8);
        Picasso.get().load(image8).placeholder(R.drawable.kari).into(imageView8);

        cardView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), DetailResult.class);

                i.putExtra("title", title8);
                i.putExtra("desc", desc8);
                i.putExtra("image", image8);
                startActivity(i);
            }
        });


        // Last recipe: suffix 9 keys fill the views ending in 10 and are sent by cardView10, the
        // highest card bound in onCreate.
        final String title9 = dataSnapshot.child("title9").getValue(String.class);
        final String desc9 = dataSnapshot.child("desc9").getValue(String.class);
        final String image9 = dataSnapshot.child("image9").getValue(String.class);

        TextView textView19 = (TextView) findViewById(R.id.post_title10);
        TextView textView20 = (TextView) findViewById(R.id.post_desc10);
        ImageView imageView9 = (ImageView) findViewById(R.id.post_image10);

        textView19.setText(title9);
        textView20.setText(desc9);
        Picasso.get().load(image9).placeholder(R.drawable.kari).into(imageView9);

        cardView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built with the application context, but startActivity is called on the enclosing
                // activity, so the new screen opens in this activity's task.
                Intent i = new Intent(getApplicationContext(), DetailResult.class);

                i.putExtra("title", title9);
                i.putExtra("desc", desc9);
                i.putExtra("image", image9);
                startActivity(i);
            }
        });
    }


    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
});




    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener registered in onCreate, so later changes under local2 stop running
        // onDataChange against this destroyed activity's views. It also lets the database client
        // drop the anonymous listener, which holds a reference to the activity.
        mDatabase.removeEventListener(listener);
    }
}
