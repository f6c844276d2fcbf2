/*
 * Shows up to ten recipe cards filled from one Realtime Database node, and opens a detail screen
 * for whichever card is tapped. onCreate binds the ten cards, then registers a value listener on
 * the "category2" node. Each time the node's data arrives or changes, the listener reads flat keys
 * title, desc and image (unsuffixed, then suffixed 1 through 9). It writes them into the matching
 * text and image views and rebinds each card's click handler to start DetailResult with those
 * three strings. The listener reference is kept so onDestroy can detach it, ending callbacks once
 * the activity is gone.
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

public class Catego3 extends AppCompatActivity {
    /**
     * Only the first ten cards are looked up in onCreate, and only those ten are filled and given
     * click handlers.
     */
    CardView cardView1, cardView2, cardView3, cardView4, cardView5, cardView6, cardView7, cardView8, cardView9, cardView10, cardView11, cardView12, cardView13, cardView14, cardView15, cardView16, cardView17, cardView18, cardView19, cardView20;
    FirebaseDatabase mFirebaseDatabase;
    DatabaseReference mDatabase;
    /**
     * Holds the listener that addValueEventListener returns, which is the same object passed in,
     * so onDestroy can remove exactly this registration.
     */
    ValueEventListener listener;
    RecyclerView mBlogList;
    RecyclerView.LayoutManager recyclerlayManager;
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call here, or every lookup returns null
        // and the later setOnClickListener calls throw.
        setContentView(R.layout.catego3);
        // Card N is bound to the post whose keys end in N-1, with no suffix for card 1; for
        // example cardView3 shows title2, desc2 and image2.
        cardView1= (CardView) findViewById(R.id.cardview1);
        cardView2= (CardView) findViewById(R.id.cardview2);
        cardView3= (CardView) findViewById(R.id.cardview3);
        cardView4= (CardView) findViewById(R.id.cardview4);
        cardView5= (CardView) findViewById(R.id.cardview5);
        cardView6= (CardView) findViewById(R.id.cardview6);
        cardView7= (CardView) findViewById(R.id.cardview7);
        cardView8= (CardView) findViewById(R.id.cardview8);
        cardView9= (CardView) findViewById(R.id.cardview9);
        cardView10= (CardView) findViewById(R.id.cardview10);

        // Each card shows one post of the "category2" node and opens its details when tapped.
        mFirebaseDatabase = FirebaseDatabase.getInstance();
        // The whole node is read as one snapshot; the posts are not child nodes but sibling keys
        // inside it.
        mDatabase = mFirebaseDatabase.getReference("category2");
        // The callback fires once with the current data after registration and again on every
        // later change to the node, on the main thread, so it may touch views directly. Each run
        // redraws all ten cards and replaces their click handlers.
        listener = mDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // getValue returns null when the key is absent from the node, so a missing post
                // leaves null text and a null image path for that card.
                String title=dataSnapshot.child("title").getValue(String.class);
                String desc=dataSnapshot.child("desc").getValue(String.class);
                String image=dataSnapshot.child("image").getValue(String.class);
                // Views are looked up again on every callback rather than cached in fields; they
                // come from the layout set in onCreate.
                TextView mTitle= (TextView) findViewById(R.id.post_title);
                TextView mDesc= (TextView) findViewById(R.id.post_desc);
                ImageView mImage= (ImageView) findViewById(R.id.post_image);

                mTitle.setText(title);
                mDesc.setText(desc);

                // The kari drawable shows while the image loads; when the path is null Picasso
                // issues no request and leaves the placeholder in place.
                Picasso.get().load(image).placeholder(R.drawable.kari).into(mImage);
                // The handler captures this callback's values, so a later data change installs a
                // new handler and taps then send the newer strings. Until the first callback no
                // card has a handler and taps do nothing.
                cardView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // DetailResult receives the post through three string extras, under the
                        // keys title, desc and image, which are the same for every card.
                        Intent detailbook=new Intent(getApplicationContext(),DetailResult.class);
                        detailbook.putExtra("title",title);
                        detailbook.putExtra("desc",desc);
                        detailbook.putExtra("image",image);

                        // startActivity is called on the activity itself, so no new-task flag is
                        // needed even though the intent was built with the application context.
                        startActivity(detailbook);
                    }
                });
                // These locals are declared final so the anonymous click listener below can
                // capture them; the unsuffixed trio above is captured as effectively final
                // instead.
                final String title1=dataSnapshot.child("title1").getValue(String.class);
                final String desc1=dataSnapshot.child("desc1").getValue(String.class);
                final String image1=dataSnapshot.child("image1").getValue(String.class);
                TextView mTitle1= (TextView) findViewById(R.id.post_title1);
                TextView mDesc1= (TextView) findViewById(R.id.post_desc1);
                ImageView mImage1= (ImageView) findViewById(R.id.post_image1);

                mTitle1.setText(title1);
                mDesc1.setText(desc1);

                Picasso.get().load(image1).placeholder(R.drawable.kari).into(mImage1);
                cardView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent detailbook=new Intent(getApplicationContext(),DetailResult.class);
                        detailbook.putExtra("title",title1);
                        detailbook.putExtra("desc",desc1);
                        detailbook.putExtra("image",image1);

                        startActivity(detailbook);
                    }
                });
                final String title2=dataSnapshot.child("title2").getValue(String.class);
                final String desc2=dataSnapshot.child("desc2").getValue(String.class);
                final String image2=dataSnapshot.child("image2").getValue(String.class);
                TextView mTitle2= (TextView) findViewById(R.id.post_title2);
                TextView mDesc2= (TextView) findViewById(R.id.post_desc2);
                ImageView mImage2= (ImageView) findViewById(R.id.post_image2);

                mTitle2.setText(title2);
                mDesc2.setText(desc2);

                // When a later callback calls into on the same ImageView, Picasso cancels any
                // earlier request still pending for that view, so the newest path wins.
                Picasso.get().load(image2).placeholder(R.drawable.kari).into(mImage2);
                cardView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent detailbook=new Intent(getApplicationContext(),DetailResult.class);
                        detailbook.putExtra("title",title2);
                        detailbook.putExtra("desc",desc2);
                        detailbook.putExtra("image",image2);
                        startActivity(detailbook);
                    }
                });
                final String title3=dataSnapshot.child("title3").getValue(String.class);
                final String desc3=dataSnapshot.child("desc3").getValue(String.class);
                final String image3=dataSnapshot.child("image3").getValue(String.class);
                TextView mTitle3= (TextView) findViewById(R.id.post_title3);
                TextView mDesc3= (TextView) findViewById(R.id.post_desc3);
                ImageView mImage3= (ImageView) findViewById(R.id.post_image3);

                mTitle3.setText(title3);
                mDesc3.setText(desc3);

                Picasso.get().load(image3).placeholder(R.drawable.kari).into(mImage3);
                cardView4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent detailbook=new Intent(getApplicationContext(),DetailResult.class);
                        detailbook.putExtra("title",title3);
                        detailbook.putExtra("desc",desc3);
                        detailbook.putExtra("image",image3);

                        startActivity(detailbook);
                    }
                });
                // From here the key suffix and the view suffix differ by one: title4, desc4 and
                // image4 go to post_title5, post_desc5 and post_image5, and this continues up to
                // key 9 in view 10. No post_title4, post_desc4 or post_image4 view is looked up.
                final String title4=dataSnapshot.child("title4").getValue(String.class);
                final String desc4=dataSnapshot.child("desc4").getValue(String.class);
                final String image4=dataSnapshot.child("image4").getValue(String.class);
                TextView mTitle5= (TextView) findViewById(R.id.post_title5);
                TextView mDesc5= (TextView) findViewById(R.id.post_desc5);
                ImageView mImage5= (ImageView) findViewById(R.id.post_image5);

                mTitle5.setText(title4);
                mDesc5.setText(desc4);

                Picasso.get().load(image4).placeholder(R.drawable.kari).into(mImage5);
                // The card index still follows the view suffix, so cardView5 opens the post stored
                // under key suffix 4.
                cardView5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent detailbook=new Intent(getApplicationContext(),DetailResult.class);
                        detailbook.putExtra("title",title4);
                        detailbook.putExtra("desc",desc4);
                        detailbook.putExtra("image",image4);

                        startActivity(detailbook);
                    }
                });
                // Key suffix 5 fills post_title6, post_desc6 and post_image6, and cardView6 sends
                // these same three values.
                final String title5=dataSnapshot.child("title5").getValue(String.class);
                final String desc5=dataSnapshot.child("desc5").getValue(String.class);
                final String image5=dataSnapshot.child("image5").getValue(String.class);
                TextView mTitle6= (TextView) findViewById(R.id.post_title6);
                TextView mDesc6= (TextView) findViewById(R.id.post_desc6);
                ImageView mImage6= (ImageView) findViewById(R.id.post_image6);

                mTitle6.setText(title5);
                mDesc6.setText(desc5);

                Picasso.get().load(image5).placeholder(R.drawable.kari).into(mImage6);
                cardView6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent detailbook=new Intent(getApplicationContext(),DetailResult.class);
                        detailbook.putExtra("title",title5);
                        detailbook.putExtra("desc",desc5);
                        detailbook.putExtra("image",image5);

                        startActivity(detailbook);
                    }
                });
                // Key suffix 6 fills the views suffixed 7, and cardView7 opens it.
                final String title6=dataSnapshot.child("title6").getValue(String.class);
                final String desc6=dataSnapshot.child("desc6").getValue(String.class);
                final String image6=dataSnapshot.child("image6").getValue(String.class);
                TextView mTitle7= (TextView) findViewById(R.id.post_title7);
                TextView mDesc7= (TextView) findViewById(R.id.post_desc7);
                ImageView mImage7= (ImageView) findViewById(R.id.post_image7);

                mTitle7.setText(title6);
                mDesc7.setText(desc6);

                Picasso.get().load(image6).placeholder(R.drawable.kari).into(mImage7);
                cardView7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent detailbook=new Intent(getApplicationContext(),DetailResult.class);
                        detailbook.putExtra("title",title6);
                        detailbook.putExtra("desc",desc6);
                        detailbook.putExtra("image",image6);
                        startActivity(detailbook);
                    }
                });
                final String title7=dataSnapshot.child("title7").getValue(String.class);
                final String desc7=dataSnapshot.child("desc7").getValue(String.class);
                final String image7=dataSnapshot.child("image7").getValue(String.class);
                TextView mTitle8= (TextView) findViewById(R.id.post_title8);
                TextView mDesc8= (TextView) findViewById(R.id.post_desc8);
                ImageView mImage8= (ImageView) findViewById(R.id.post_image8);

                mTitle8.setText(title7);
                mDesc8.setText(desc7);

                Picasso.get().load(image7).placeholder(R.drawable.kari).into(mImage8);
                cardView8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent detailbook=new Intent(getApplicationContext(),DetailResult.class);
                        detailbook.putExtra("title",title7);
                        detailbook.putExtra("desc",desc7);
                        detailbook.putExtra("image",image7);

                        startActivity(detailbook);
                    }
                });
                final String title8=dataSnapshot.child("title8").getValue(String.class);
                final String desc8=dataSnapshot.child("desc8").getValue(String.class);
                final String image8=dataSnapshot.child("image8").getValue(String.class);
                TextView mTitle9= (TextView) findViewById(R.id.post_title9);
                TextView mDesc9= (TextView) findViewById(R.id.post_desc9);
                ImageView mImage9= (ImageView) findViewById(R.id.post_image9);

                mTitle9.setText(title8);
                mDesc9.setText(desc8);

                Picasso.get().load(image8).placeholder(R.drawable.kari).into(mImage9);
                cardView9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent detailbook=new Intent(getApplicationContext(),DetailResult.class);
                        detailbook.putExtra("title",title8);
                        detailbook.putExtra("desc",desc8);
                        detailbook.putExtra("image",image8);

                        startActivity(detailbook);
                    }
                });
                // This is the last post read: key suffix 9 fills the views suffixed 10 and
                // cardView10. Any keys in the node with higher suffixes are ignored.
                final String title9=dataSnapshot.child("title9").getValue(String.class);
                final String desc9=dataSnapshot.child("desc9").getValue(String.class);
                final String image9=dataSnapshot.child("image9").getValue(String.class);
                TextView mTitle10= (TextView) findViewById(R.id.post_title10);
                TextView mDesc10= (TextView) findViewById(R.id.post_desc10);
                ImageView mImage10= (ImageView) findViewById(R.id.post_image10);

                mTitle10.setText(title9);
                mDesc10.setText(desc9);

                Picasso.get().load(image9).placeholder(R.drawable.kari).into(mImage10);
                // Tapping cardView10 opens DetailResult with title9, desc9 and image9 as read in
                // the most recent callback.
                cardView10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent detailbook=new Intent(getApplicationContext(),DetailResult.class);
                        detailbook.putExtra("title",title9);
                        detailbook.putExtra("desc",desc9);
                        detailbook.putExtra("image",image9);

                        startActivity(detailbook);

                    }
                });

            }
            // Errors such as a denied read are dropped here: the cards keep whatever they showed
            // before, either the placeholders or the last data received, and nothing is shown to
            // the user.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here stops further onDataChange calls, which would otherwise keep arriving
        // after the activity is destroyed and touch its views. mDatabase and listener are both
        // assigned in onCreate, so neither is null by the time this runs.
        mDatabase.removeEventListener(listener);
    }
}
