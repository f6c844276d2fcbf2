/*
 * Fragment form of the card list: it inflates the activity_main layout, reads the "Global" node
 * and fills four cards from keys with no suffix and suffixes 1, 2 and 3, each opening DetailResult
 * on a tap. onCreateView inflates the root view, finds the cards, registers one value listener and
 * returns the view. onDataChange looks views up through that root view. The listener lives only as
 * long as the view: onDestroyView removes it, so each new view gets its own listener.
 */
package lantalix.info.indianrecipe2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

public class recent extends Fragment {
    FirebaseDatabase mFirebaseDatabase;
    DatabaseReference mDatabase;
    ValueEventListener listener;
    CardView cardView1,cardView2,cardView3,cardView4,cardView5,cardView6,cardView7,cardView8,cardView9,cardView10,cardView11,cardView12,cardView13,cardView14,cardView15,cardView16,cardView17,cardView18,cardView19,cardView20;
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. view is final so that the listener and its click handlers can reach
        // it.
        final View view=inflater.inflate(R.layout.activity_main,container,false);
        // activity_main must also contain cardview3, cardview4 and the post_* ids with suffixes 2
        // and 3. An absent id gives null here and a NullPointerException once the data arrives.
        cardView1=view.findViewById(R.id.cardview1);
        cardView2=view.findViewById(R.id.cardview2);
        cardView3=view.findViewById(R.id.cardview3);
        cardView4=view.findViewById(R.id.cardview4);
        mFirebaseDatabase=FirebaseDatabase.getInstance();
        // This is the same node MainActivity reads, so the first two cards show the same entries
        // in both places.
        mDatabase=mFirebaseDatabase.getReference("Global");
        listener=mDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Each child must exist as a string. getValue returns null for a missing one, and
                // that null affects only its own view, so the later cards still fill.
                final String title=dataSnapshot.child("title").getValue(String.class);
                final String desc=dataSnapshot.child("desc").getValue(String.class);
                final String image=dataSnapshot.child("image").getValue(String.class);
                // Searched under this fragment's root view, the one onCreateView returns, so the
                // lookup does not depend on the host activity's own layout.
                TextView text1=view.findViewById(R.id.post_title);
                TextView text2=view.findViewById(R.id.post_desc);
                ImageView imageView=view.findViewById(R.id.post_image);
                text1.setText(title);
                text2.setText(desc);
                Picasso.get().load(image).placeholder(R.drawable.kari).into(imageView);
                cardView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps can only arrive while this view is shown, so the fragment is
                        // attached and getActivity returns its host.
                        Intent intent=new Intent(getActivity(),DetailResult.class);
                        intent.putExtra("title",title);
                        intent.putExtra("desc",desc);
                        intent.putExtra("image",image);
                        startActivity(intent);
                    }
                });

                // Second card: keys with suffix 1 fill the views with suffix 1 and set cardView2.
                final String title1=dataSnapshot.child("title1").getValue(String.class);
                final String desc1=dataSnapshot.child("desc1").getValue(String.class);
                final String image1=dataSnapshot.child("image1").getValue(String.class);
                TextView text3=view.findViewById(R.id.post_title1);
                TextView text4=view.findViewById(R.id.post_desc1);
                ImageView imageView1=view.findViewById(R.id.post_image1);
                text3.setText(title1);
                text4.setText(desc1);
                Picasso.get().load(image1).placeholder(R.drawable.kari).into(imageView1);
                cardView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getActivity(),DetailResult.class);
                        intent.putExtra("title",title1);
                        intent.putExtra("desc",desc1);
                        intent.putExtra("image",image1);
                        startActivity(intent);
                    }
                });

                // Third card: keys and view ids both use suffix 2, and the click listener goes on
                // cardView3.
                final String title2=dataSnapshot.child("title2").getValue(String.class);
                final String desc2=dataSnapshot.child("desc2").getValue(String.class);
                final String image2=dataSnapshot.child("image2").getValue(String.class);
                TextView text5=view.findViewById(R.id.post_title2);
                TextView text6=view.findViewById(R.id.post_desc2);
                ImageView imageView2=view.findViewById(R.id.post_image2);
                text5.setText(title2);
                text6.setText(desc2);
                Picasso.get().load(image2).placeholder(R.drawable.kari).into(imageView2);
                cardView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getActivity(),DetailResult.class);
                        intent.putExtra("title",title2);
                        intent.putExtra("desc",desc2);
                        intent.putExtra("image",image2);
                        startActivity(intent);
                    }
                });

                // Fourth and last card: suffix 3 for keys and views, on cardView4. Keys such as
                // title4 are not read here.
                final String title3=dataSnapshot.child("title3").getValue(String.class);
                final String desc3=dataSnapshot.child("desc3").getValue(String.class);
                final String image3=dataSnapshot.child("image3").getValue(String.class);
                TextView text7=view.findViewById(R.id.post_title3);
                TextView text8=view.findViewById(R.id.post_desc3);
                ImageView imageView3=view.findViewById(R.id.post_image3);
                text7.setText(title3);
                text8.setText(desc3);
                Picasso.get().load(image3).placeholder(R.drawable.kari).into(imageView3);
                cardView4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getActivity(),DetailResult.class);
                        intent.putExtra("title",title3);
                        intent.putExtra("desc",desc3);
                        intent.putExtra("image",image3);
                        startActivity(intent);                    }
                });
            }

            // A failed or denied read does nothing, and the cards keep their last bound values.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removed here rather than in onDestroy because the listener writes into view, which is
        // discarded at this point. If onCreateView runs again later, it adds a fresh listener and
        // overwrites the field.
        mDatabase.removeEventListener(listener);
    }
}
