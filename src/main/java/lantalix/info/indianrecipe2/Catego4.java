/*
 * Shows ten recipe cards filled live from the Firebase Realtime Database node category3 and opens
 * a detail screen for whichever card is tapped. onCreate inflates the layout, looks up the ten
 * card views and then registers one value listener on that node. Each time the node's data
 * arrives, the listener reads the title, desc and image children for every slot. It writes them
 * into that slot's text and image views and gives the slot's card a click handler that passes the
 * same three strings to DetailResult. The listener handle is kept in a field so that onDestroy can
 * detach it when the activity ends.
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
 * The card fields and the listener are assigned in onCreate and are later read by the database
 * callback and by onDestroy, so those two depend on onCreate having run first.
 */
public class Catego4 extends AppCompatActivity {
    RecyclerView mBlogList;

    /**
     * The same reference is used both to add the listener in onCreate and to remove it in
     * onDestroy.
     */
    DatabaseReference mDatabase;
    /**
     * Holds the listener returned by addValueEventListener so that onDestroy can pass that
     * identical object to removeEventListener.
     */
    ValueEventListener listener;
    ProgressBar progressBar;
RecyclerView.LayoutManager recyclerlayManager;
    FirebaseDatabase mFirebaseDatabase;
    /**
     * cardView1 to cardView10 each back one data slot. cardViewN opens the detail for the slot
     * whose child keys end in N-1, and the first slot's keys have no suffix at all.
     */
    CardView cardView1,cardView2,cardView3,cardView4,cardView5,cardView6,cardView7,cardView8,cardView9,cardView10,cardView11,cardView12,cardView13,cardView14,cardView15,cardView16,cardView17,cardView18,cardView19,cardView20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, because lookups made earlier would
        // find no views.
        setContentView(R.layout.catego4);

        // The cards are looked up here, before the listener is registered, because the callback
        // dereferences these fields. This happens once, while the text and image views are looked
        // up again on every callback.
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

        // getInstance returns the default database from the app's Firebase configuration.
        mFirebaseDatabase=FirebaseDatabase.getInstance();

        // The relative path category3 is resolved under the database root, and that whole node is
        // what each snapshot below contains.
        mDatabase=mFirebaseDatabase.getReference("category3");


      // The listener fires once with the node's current contents and again after every change, and
      // it runs on the main thread so it can touch views directly. addValueEventListener hands
      // back the listener it was given, which is stored for removal later.
      listener=mDatabase.addValueEventListener(new ValueEventListener() {
            // Each call rebuilds all ten slots from the fresh snapshot, so a changed field shows
            // up both on screen and in the next click.
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Every titleN, descN and imageN child must exist and hold a string. getValue
                // returns null for a missing child, and that null affects only its own view in the
                // callback.
                final String title = dataSnapshot.child("title").getValue(String.class);
                final String desc = dataSnapshot.child("desc").getValue(String.class);
                final String image = dataSnapshot.child("image").getValue(String.class);
                // These lookups repeat on every callback and return the same views each time, so
                // only the text and images change between snapshots.
                TextView titleview = (TextView) findViewById(R.id.post_title);
                TextView descview = (TextView) findViewById(R.id.post_desc);
                ImageView imageView = (ImageView) findViewById(R.id.post_image);
                titleview.setText(title);
                descview.setText(desc);
                // Picasso downloads the image off the main thread and shows the kari drawable
                // until the download finishes.
                Picasso.get().load(image).placeholder(R.drawable.kari).into(imageView);

                // setOnClickListener replaces any handler set by an earlier callback, so a click
                // sends the strings captured from the latest snapshot. The strings are final
                // locals so that the anonymous listener can capture them.
                cardView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // DetailResult receives each slot's values under the same fixed keys,
                        // title, desc and image, for every card. It therefore needs no slot number
                        // to read them.
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title);
                        intent.putExtra("desc", desc);
                        intent.putExtra("image", image);

                        // The explicit Intent uses the application context only to name the
                        // package, while startActivity is called on this activity, which places
                        // DetailResult on top of the card screen.
                        startActivity(intent);
                    }
                });

                // In the second slot, the children with suffix 1 fill post_title1, post_desc1 and
                // post_image1 and are bound to cardView2. The card number is always one higher
                // than the child suffix.
                final String title1 = dataSnapshot.child("title1").getValue(String.class);
                final String desc1 = dataSnapshot.child("desc1").getValue(String.class);
                final String image1 = dataSnapshot.child("image1").getValue(String.class);
                TextView titleview1 = (TextView) findViewById(R.id.post_title1);
                TextView descview1 = (TextView) findViewById(R.id.post_desc1);
                ImageView imageView1 = (ImageView) findViewById(R.id.post_image1);
                titleview1.setText(title1);
                descview1.setText(desc1);
                Picasso.get().load(image1).placeholder(R.drawable.kari).into(imageView1);
                cardView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title1);
                        intent.putExtra("desc", desc1);
                        intent.putExtra("image", image1);

                        startActivity(intent);
                    }
                });


                // Suffix 2 keeps the same pairing as suffix 1, with views ending in 2 and
                // cardView3.
                final String title2 = dataSnapshot.child("title2").getValue(String.class);
                final String desc2 = dataSnapshot.child("desc2").getValue(String.class);
                final String image2 = dataSnapshot.child("image2").getValue(String.class);
                TextView titleview2 = (TextView) findViewById(R.id.post_title2);
                TextView descview2 = (TextView) findViewById(R.id.post_desc2);
                ImageView imageView2 = (ImageView) findViewById(R.id.post_image2);
                titleview2.setText(title2);
                descview2.setText(desc2);
                Picasso.get().load(image2).placeholder(R.drawable.kari).into(imageView2);
                cardView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title2);
                        intent.putExtra("desc", desc2);
                        intent.putExtra("image", image2);

                        startActivity(intent);
                    }
                });


                // Suffix 3 fills the views ending in 3 and binds cardView4. After this slot the
                // view ids shift relative to the child suffix.
                final String title3 = dataSnapshot.child("title3").getValue(String.class);
                final String desc3 = dataSnapshot.child("desc3").getValue(String.class);
                final String image3 = dataSnapshot.child("image3").getValue(String.class);
                TextView titleview3 = (TextView) findViewById(R.id.post_title3);
                TextView descview3 = (TextView) findViewById(R.id.post_desc3);
                ImageView imageView3 = (ImageView) findViewById(R.id.post_image3);
                titleview3.setText(title3);
                descview3.setText(desc3);
                Picasso.get().load(image3).placeholder(R.drawable.kari).into(imageView3);

                cardView4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title3);
                        intent.putExtra("desc", desc3);
                        intent.putExtra("image", image3);

                        startActivity(intent);
                    }
                });



                // From suffix 4 onward, the view ids are one higher than the child suffix, so
                // title4 fills post_title5, post_desc5 and post_image5, matching cardView5. No
                // view ending in 4 is written anywhere in this callback. For example, a snapshot
                // where title4 is X shows X in post_title5, and tapping cardview5 opens
                // DetailResult with title X.
                final String title4 = dataSnapshot.child("title4").getValue(String.class);
                final String desc4 = dataSnapshot.child("desc4").getValue(String.class);
                final String image4 = dataSnapshot.child("image4").getValue(String.class);
                TextView titleview5 = (TextView) findViewById(R.id.post_title5);
                TextView descview5 = (TextView) findViewById(R.id.post_desc5);
                ImageView imageView5 = (ImageView) findViewById(R.id.post_image5);
                titleview5.setText(title4);
                descview5.setText(desc4);
                Picasso.get().load(image4).placeholder(R.drawable.kari).into(imageView5);

                cardView5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title4);
                        intent.putExtra("desc", desc4);
                        intent.putExtra("image", image4);

                        startActivity(intent);
                    }
                });

                // Suffix 5 fills the views ending in 6 and is bound to cardView6.
                final String title5 = dataSnapshot.child("title5").getValue(String.class);
                final String desc5 = dataSnapshot.child("desc5").getValue(String.class);
                final String image5 = dataSnapshot.child("image5").getValue(String.class);
                TextView titleview6 = (TextView) findViewById(R.id.post_title6);
                TextView descview6 = (TextView) findViewById(R.id.post_desc6);
                ImageView imageView6 = (ImageView) findViewById(R.id.post_image6);
                titleview6.setText(title5);
                descview6.setText(desc5);
                Picasso.get().load(image5).placeholder(R.drawable.kari).into(imageView6);
                cardView6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title5);
                        intent.putExtra("desc", desc5);
                        intent.putExtra("image", image5);

                        startActivity(intent);
                    }
                });


                // Suffix 6 fills the views ending in 7 and is bound to cardView7.
                final String title6 = dataSnapshot.child("title6").getValue(String.class);
final String desc6 = dataSnapshot.child("desc6").getValue(String.class);
final String image6 = dataSnapshot.child("image6").getValue(String.class);
                TextView titleview7 = (TextView) findViewById(R.id.post_title7);
                TextView descview7 = (TextView) findViewById(R.id.post_desc7);
                ImageView imageView7 = (ImageView) findViewById(R.id.post_image7);
                titleview7.setText(title6);
                descview7.setText(desc6);
                Picasso.get().load(image6).placeholder(R.drawable.kari).into(imageView7);
                cardView7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title6);
                        intent.putExtra("desc", desc6);
                        intent.putExtra("image", image6);

                        startActivity(intent);
                    }
                });


                // Suffix 7 fills the views ending in 8 and is bound to cardView8.
                final String title7 = dataSnapshot.child("title7").getValue(String.class);
                final String desc7 = dataSnapshot.child("desc7").getValue(String.class);
                final String image7 = dataSnapshot.child("image7").getValue(String.class);
                TextView titleview8 = (TextView) findViewById(R.id.post_title8);
                TextView descview8 = (TextView) findViewById(R.id.post_desc8);
                ImageView imageView8 = (ImageView) findViewById(R.id.post_image8);
                titleview8.setText(title7);
                descview8.setText(desc7);
                Picasso.get().load(image7).placeholder(R.drawable.kari).into(imageView8);
                cardView8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title7);
                        intent.putExtra("desc", desc7);
                        intent.putExtra("image", image7);

                        startActivity(intent);
                    }
                });

                // Suffix 8 fills the views ending in 9 and is bound to cardView9.
                final String title8 = dataSnapshot.child("title8").getValue(String.class);
                final String desc8 = dataSnapshot.child("desc8").getValue(String.class);
                final String image8 = dataSnapshot.child("image8").getValue(String.class);
                TextView titleview9 = (TextView) findViewById(R.id.post_title9);
                TextView descview9 = (TextView) findViewById(R.id.post_desc9);
                ImageView imageView9 = (ImageView) findViewById(R.id.post_image9);
                titleview9.setText(title8);
                descview9.setText(desc8);
                Picasso.get().load(image8).placeholder(R.drawable.kari).into(imageView9);
                cardView9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title8);
                        intent.putExtra("desc", desc8);
                        intent.putExtra("image", image8);

                        startActivity(intent);
                    }
                });



                // In the last slot, suffix 9 fills the views ending in 10 and binds cardView10. No
                // child with suffix 10 or higher is read, so at most ten slots appear however many
                // entries the node holds.
                final String title9 = dataSnapshot.child("title9").getValue(String.class);
                final String desc9 = dataSnapshot.child("desc9").getValue(String.class);
                final String image9 = dataSnapshot.child("image9").getValue(String.class);
                TextView titleview10 = (TextView) findViewById(R.id.post_title10);
                TextView descview10 = (TextView) findViewById(R.id.post_desc10);
                ImageView imageView10 = (ImageView) findViewById(R.id.post_image10);
                titleview10.setText(title9);
                descview10.setText(desc9);
                Picasso.get().load(image9).placeholder(R.drawable.kari).into(imageView10);
                // Until the first snapshot arrives, none of the ten cards has a click handler, so
                // taps on them do nothing.
                cardView10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), DetailResult.class);
                        intent.putExtra("title", title9);
                        intent.putExtra("desc", desc9);
                        intent.putExtra("image", image9);

                        startActivity(intent);
                    }
                });

            }

            // The database calls this method when the read is refused, for example by its security
            // rules. Because the body is empty, the cards keep their layout defaults or whatever
            // data was last shown.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });



    }


    /**
     * The listener is removed here rather than in an earlier lifecycle step, so the cards keep
     * updating while the activity is stopped but still alive.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the same listener from the same reference stops further onDataChange calls.
        // Without it, the database would keep calling into this destroyed activity and keep it in
        // memory.
        mDatabase.removeEventListener(listener);
    }
}
