/*
 * Displays one recipe passed in through Intent extras and lets the user share it as plain text.
 * onCreate reads three numbered sets of extras and then the unnumbered "title", "desc" and "image"
 * set, writing each into the same title, description and image views, so the last set read decides
 * what stays on screen. The floating button builds an ACTION_SEND chooser from that last title and
 * description.
 */
package lantalix.info.indianrecipe2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class DetailResult extends AppCompatActivity {
    TextView txtTitle,txtDesc,txtDate,txtshare;
    ImageView newsImg;

    String gettitle,getdescription,getdate,getlabels,getstatus,getid,getcategory,getimage,getview,getlinks;
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_result);

        //textview
        txtTitle=(TextView)findViewById(R.id.txttitle);
        txtDesc=(TextView)findViewById(R.id.txtDesc);
        //imageview
        newsImg=(ImageView)findViewById(R.id.newsImg);
        //date and share views
        txtDate=(TextView)findViewById(R.id.dateid);
        txtshare=(TextView)findViewById(R.id.sharenews);
        Intent intent=getIntent();
        //post1
        // Keys that the starting intent did not set come back as null from getString.
        String title1=intent.getExtras().getString("title1");
        String desc1=intent.getExtras().getString("desc1");
        String image1=intent.getExtras().getString("image1");
        // Every block below writes into the same newsImg, txtTitle and txtDesc, so the final
        // unnumbered block wins. When Catego6 opens this screen, only that block's keys are set.
        Picasso.get().load(image1).placeholder(R.drawable.kari).into(newsImg);
        txtTitle.setText(title1);
        txtDesc.setText(desc1);
        //post2
        String title2=intent.getExtras().getString("title2");
        String desc2=intent.getExtras().getString("desc2");
        String image2=intent.getExtras().getString("image2");
        Picasso.get().load(image2).placeholder(R.drawable.kari).into(newsImg);
        txtTitle.setText(title2);
        txtDesc.setText(desc2);
        //post3
        String title3=intent.getExtras().getString("title3");
        String desc3=intent.getExtras().getString("desc3");
        String image3=intent.getExtras().getString("image3");
        Picasso.get().load(image3).placeholder(R.drawable.kari).into(newsImg);
        txtTitle.setText(title3);
        txtDesc.setText(desc3);
        //post4
        final String title=intent.getExtras().getString("title");
        final String desc=intent.getExtras().getString("desc");
        String image=intent.getExtras().getString("image");
        Picasso.get().load(image).placeholder(R.drawable.kari).into(newsImg);
        txtTitle.setText(title);
        txtDesc.setText(desc);
        FloatingActionButton fb=(FloatingActionButton)findViewById(R.id.floatingbutton);
        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //share intent
                Intent shareintent=new Intent(Intent.ACTION_SEND);
                shareintent.setType("text/plain");
                //description as plain text
                String descText=desc==null?"":Html.fromHtml(desc).toString();
                shareintent.putExtra(Intent.EXTRA_SUBJECT,title);
                // Title and description are joined by a fixed run of spaces; a null title is
                // concatenated as the text "null".
                shareintent.putExtra(Intent.EXTRA_TEXT,title+ "                          "+descText);
                // createChooser asks the user to pick the receiving app each time instead of
                // reusing a default.
                startActivity(Intent.createChooser(shareintent,"Share via"));
            }
        });

    }

    @Override
    public void onBackPressed() {
        // finish closes this screen and returns to the activity that started it.
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the support action bar that up navigation was handled once finish
        // has closed the screen.
        finish();
        return true;
    }
}
