/*
 * Binds two cards from the "Global" node and, on every data change, also shows a long toast with
 * each card's three strings joined together. onCreate sets the layout, finds both card views and
 * registers one value listener, which it keeps in a field. onDataChange fills the text and image
 * views and resets each card's click listener to open DetailResult with title, desc and image
 * extras. onCancelled shows the database error as a toast, and onDestroy removes the listener.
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
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

/**
 * Reads the "Global" node and fills two cards, each opening DetailResult on a tap.
 */
public class MainActivity extends AppCompatActivity {
    RecyclerView mBlogList;
    RecyclerView.LayoutManager recyclerlayManager;
    FirebaseDatabase mFirebaseDatabase;
    DatabaseReference mDatabase;
    ValueEventListener listener;
    ProgressBar progressBar;
    CardView cardView1;
    CardView cardView2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        cardView1=findViewById(R.id.cardview1);
        cardView2=findViewById(R.id.cardview2);
        mFirebaseDatabase=FirebaseDatabase.getInstance();
        mDatabase=mFirebaseDatabase.getReference("Global");
        // This listener stays registered until onDestroy and runs again on every change under "Global", redoing
        // both cards and the toasts.
        listener=mDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // These children must exist as strings. Otherwise getValue gives null, and the
                // view that it goes to shows nothing from it.
                final String title=dataSnapshot.child("title").getValue(String.class);
                final  String desc=dataSnapshot.child("desc").getValue(String.class);
                final  String image=dataSnapshot.child("image").getValue(String.class);
                // String concatenation turns a missing child into the text null, and the parts
                // have no separator. For example, with title "Dal", no desc and image "x.jpg", the
                // toast reads "Dalnullx.jpg".
                Toast.makeText(getApplicationContext(),title+desc+image,Toast.LENGTH_LONG).show();
                TextView text1=findViewById(R.id.post_title);
                TextView text2=findViewById(R.id.post_desc);
                ImageView imageView=findViewById(R.id.post_image);
                text1.setText(title);
                text2.setText(desc);
                Picasso.get().load(image).placeholder(R.drawable.kari).into(imageView);
                cardView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // MainActivity.this resolves the component in this package. Both cards
                        // send the same extra keys, so DetailResult cannot tell them apart.
                        Intent intent=new Intent(MainActivity.this,DetailResult.class);
                        intent.putExtra("title",title);
                        intent.putExtra("desc",desc);
                        intent.putExtra("image",image);
                        startActivity(intent);
                    }
                });
                // Second card: keys with suffix 1 fill the views with suffix 1 and set cardView2,
                // and a second toast is queued after the first.
                final String title1=dataSnapshot.child("title1").getValue(String.class);
                final  String desc1=dataSnapshot.child("desc1").getValue(String.class);
                final  String image1=dataSnapshot.child("image1").getValue(String.class);
                Toast.makeText(getApplicationContext(),title1+desc1+image1,Toast.LENGTH_LONG).show();
                TextView text3=findViewById(R.id.post_title1);
                TextView text4=findViewById(R.id.post_desc1);
                ImageView imageView1=findViewById(R.id.post_image1);
                text3.setText(title1);
                text4.setText(desc1);
                Picasso.get().load(image1).placeholder(R.drawable.kari).into(imageView1);
                cardView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(MainActivity.this,DetailResult.class);
                        intent.putExtra("title",title1);
                        intent.putExtra("desc",desc1);
                        intent.putExtra("image",image1);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // progressBar is never assigned in this activity
                if (progressBar != null) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                // Shows the error's own message text. The cards keep whatever the last
                // onDataChange set.
                Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so that no onDataChange or toast comes from this
        // activity after it is destroyed.
        mDatabase.removeEventListener(listener);
    }
}
