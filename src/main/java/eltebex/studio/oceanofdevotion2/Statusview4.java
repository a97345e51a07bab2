/*
 * Shows a zoomable image status whose title, image URL, description and counter text come live
 * from the Firebase database node "status4". Each child key has its own value listener that
 * updates its view as data changes; the image listener loads through Picasso, trying the cache
 * before the network, and hides the loading overlay once a load succeeds. The description listener
 * also keeps sharetext current, which share() sends along with a PNG snapshot of the image view as
 * it is drawn at that moment, including the current zoom.
 */
package eltebex.studio.oceanofdevotion2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Statusview4 extends Fragment
{
    private DatabaseReference mMessageReference;
    private DatabaseReference titleReference;
    private DatabaseReference imageReference;
    private DatabaseReference descReference;
    private DatabaseReference counterReference;
    TextView titletx;
    TextView desctx;
    ZoomageView statusImage;
    /**
     * Set once by the connectivity check in onCreateView.
     */
    Boolean connected=false;
    /**
     * Copy of the latest description, null until the "desc" listener first fires.
     */
    String sharetext;

    ImageView close;
    TextView counter;
    String counterValue=" ";
    ImageButton shareit;

    /**
     * The loading overlay stays visible until one of the two Picasso loads succeeds.
     */
    TextView hide;
    View view;

    String descText;




    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.activity_statusview4,container,false);
        close=view.findViewById(R.id.closebutton);
        titletx=view.findViewById(R.id.titletext);
        desctx=view.findViewById(R.id.desctextt);
        statusImage=view.findViewById(R.id.statusimageview);
        counter=view.findViewById(R.id.increaseit);
        hide=view.findViewById(R.id.hideme);

             try {
                // The check reads the service from the activity; getNetworkInfo can return null
                // for a missing network type, and the catch absorbs that.
                ConnectivityManager cm=(ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

                if(cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState()== NetworkInfo.State.CONNECTED || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState()== NetworkInfo.State.CONNECTED){
                    //we are connected to a network
                    connected=true;
                }
                else{
                    connected=false;

                }



            }
            catch (Exception e)
            {

            }

        // Panning is only allowed while the image is zoomed in or out
        statusImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                final float scale = statusImage.getCurrentScaleFactor();
                // Any scale other than exactly 1.0 counts as zoomed: 1.5 or 0.8 enable panning,
                // while 1.0 locks the image in place.
                if(scale>1.0f || scale<1.0f){
                    statusImage.setTranslatable(true);
                }
                else{
                    statusImage.setTranslatable(false);
                }
                // The event is always passed on to the view, so pinch-zoom keeps working and its
                // result decides whether the touch is consumed.
                return statusImage.onTouchEvent(motionEvent);
            }
        });

        mMessageReference= FirebaseDatabase.getInstance().getReference("status4");

        // Title, image URL, description and counter live at the child keys "title", "image",
        // "desc" and "counterstring".
        titleReference=mMessageReference.child("title");
        imageReference=mMessageReference.child("image");
        descReference=mMessageReference.child("desc");
        counterReference=mMessageReference.child("counterstring");

        titleReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String titleValue;
                titleValue=dataSnapshot.getValue(String.class);
                titletx.setText(titleValue);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        imageReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                final String imageUrl;
                imageUrl=dataSnapshot.getValue(String.class);
                // Try the cached copy first, fall back to the network
                Picasso.get().load(imageUrl).networkPolicy(NetworkPolicy.OFFLINE).into(statusImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        hide.setVisibility(View.INVISIBLE);

                    }

                    @Override
                    public void onError(Exception e) {
                        // On a cache miss the network load clears the overlay in the same way.
                        Picasso.get().load(imageUrl).into(statusImage, new Callback() {
                            @Override
                            public void onSuccess() {
                                hide.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onError(Exception e) {
                            }
                        });
                    }
                });
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        descReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                descText=dataSnapshot.getValue(String.class);
                desctx.setText(descText);

                // Keeping the description in sharetext lets share() attach it without another
                // database read.
                sharetext=descText;

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        try {
            counterReference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    counterValue = dataSnapshot.getValue(String.class);
                    counter.setText(counterValue);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
        catch (Exception e)
        {

        }

        shareit=view.findViewById(R.id.share);

        shareit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the image view means the shared picture is exactly what is on screen,
                // with the current zoom and pan.
                share(statusImage);
            }
        });



        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });





        return view;
    }


    /**
     * Turns on the view's drawing cache and copies its bitmap, so the copy stays valid after the
     * cache is turned off again.
     */
    public Bitmap capture(View v) {
        v.setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return b;
    }
    public void share(View v)
    {
        Context context = v.getContext();
        Bitmap bitmap = capture(v);

        try {
            // The fixed name "image.png" in the external cache directory means each share
            // overwrites the previous snapshot.
            File file = new File(context.getExternalCacheDir(),"image"+".png");
            FileOutputStream fOut = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            // The stream is flushed and closed before the intent is sent, so the receiving app
            // sees the complete file.
            fOut.close();
 Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        Uri uri = Uri.fromFile(file);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_TEXT,sharetext);
        context.startActivity(Intent.createChooser(share, "Share"));
        } catch (IOException e) {
            // On a write failure the stack trace is printed and no chooser opens.
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Nothing is paused here; the database listeners remain attached.
        super.onPause();

    }
}
