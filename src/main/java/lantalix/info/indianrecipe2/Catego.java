/*
 * Fragment that shows a category screen with six cards, which open Catego1 to Catego6, and three
 * images, which open Main3Activity, Main4Activity and Main5Activity. All click listeners are set
 * once in onCreateView. The three images and their titles come from the "Global" node of Firebase
 * Realtime Database through a value listener. That listener is registered in onCreateView and
 * removed in onDestroyView, so the node is watched only while the fragment has a view. Each change
 * to that node reloads all three images and sets all three titles again.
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

public class Catego extends Fragment {


    FirebaseDatabase mFirebaseDatabase;

    DatabaseReference mDatabase;
    ValueEventListener listener;
    CardView c2,c3,c4,c5,c6,c1,c7,c8,c9,c10,c11,c12,c13,c14,c15,c16,c17,c18,c19,c20;
    ImageView cat1,cat2,cat3;
    TextView tfull1,tfull2,tfull3;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; passing the container still lets the layout root use its layout
        // parameters.
        View view=inflater.inflate(R.layout.catego,container,false);
        mFirebaseDatabase=FirebaseDatabase.getInstance();
        // The reference is kept in a field so onDestroyView removes the listener from this same
        // location.
        mDatabase=mFirebaseDatabase.getReference("Global");
        c1=(CardView)view.findViewById(R.id.catego1);
        c2=(CardView)view.findViewById(R.id.catego2);
        c3=(CardView)view.findViewById(R.id.catego3);
        c4=(CardView)view.findViewById(R.id.catego4);
        c5=(CardView)view.findViewById(R.id.catego5);
        c6=(CardView)view.findViewById(R.id.catego6);
        tfull1=(TextView)view.findViewById(R.id.cardfull1);
        tfull2=(TextView)view.findViewById(R.id.cardfull2);
        tfull3=(TextView)view.findViewById(R.id.cardfull3);



        // These lookups must come before the code below, which sets listeners on these views and
        // writes into them.
        cat1=(ImageView) view.findViewById(R.id.cat1);
        cat2=(ImageView)view.findViewById(R.id.cat2);
        cat3=(ImageView)view.findViewById(R.id.cat3);


        // Each image opens a different activity, and the intent carries no extras.
        cat1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i=new Intent(getActivity(),Main3Activity.class);
                startActivity(i);
            }
        });
        cat2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getActivity(),Main4Activity.class);
                startActivity(i);
            }
        });
        cat3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getActivity(),Main5Activity.class);
                startActivity(i);
            }
        });

        // The cards open Catego1 to Catego6 in order, again with no extras; only c1 to c6 get
        // listeners.
        c1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getActivity(),Catego1.class);
                startActivity(i);
            }
        });
        c2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getActivity(),Catego2.class);
                startActivity(i);
            }
        });
        c3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getActivity(),Catego3.class);
                startActivity(i);
            }
        });
        c4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getActivity(),Catego4.class);
                startActivity(i);
            }
        });
        c5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getActivity(),Catego5.class);
                startActivity(i);
            }
        });

        c6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getActivity(),Catego6.class);
                startActivity(i);
            }
        });
        // addValueEventListener returns the listener it was given, which is kept for removal.
        // Firebase calls onDataChange once with the node's current contents and again after every
        // change, on the main thread. Each call can therefore touch views directly, and it
        // overwrites what the previous call set.
        listener=mDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // A key missing under "Global" reads as null, which leaves its title empty or its
                // picture on the placeholder.
                String cat1title=dataSnapshot.child("cat1title").getValue(String.class);
                String cat2title=dataSnapshot.child("cat2title").getValue(String.class);
                String cat3title=dataSnapshot.child("cat3title").getValue(String.class);
                String desc=dataSnapshot.child("desc").getValue(String.class);

                String cat1img=dataSnapshot.child("cat1image").getValue(String.class);
                String cat2img=dataSnapshot.child("cat2image").getValue(String.class);
                String cat3img=dataSnapshot.child("cat3image").getValue(String.class);

                // Picasso loads asynchronously and shows the placeholder until the download ends;
                // a later load into the same ImageView replaces the earlier request. cat3 uses a
                // different placeholder drawable from cat1 and cat2.
                Picasso.get().load(cat1img).placeholder(R.drawable.nasta).into(cat1);
                Picasso.get().load(cat2img).placeholder(R.drawable.nasta).into(cat2);
                Picasso.get().load(cat3img).placeholder(R.drawable.mithya).into(cat3);

                tfull1.setText(cat1title);
                tfull2.setText(cat2title);
                tfull3.setText(cat3title);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener when the view is torn down stops further onDataChange calls from
        // writing into views of a destroyed layout; onCreateView registers a new one if the view
        // is created again.
        mDatabase.removeEventListener(listener);
    }
}
