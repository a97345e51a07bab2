/*
 * Shows a scrolling list of video entries read from the "videosx" node of the Firebase Realtime
 * Database, and opens VideoTabView when one is tapped. onCreate sets up the list with a linear
 * layout and shows a waiting dialog. onStart builds a FirebaseRecyclerAdapter bound to that node
 * and onStop detaches it, so the adapter only listens while the screen is visible. onPause saves
 * the layout manager's scroll state into a static Bundle and onResume restores it, so the position
 * can carry over to a later instance of this activity in the same process.
 */
package eltebex.studio.oceanofdevotion2.vaishnavasampradaya;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import eltebex.studio.oceanofdevotion2.Model;
import eltebex.studio.oceanofdevotion2.R;

public class VideoFeeds extends AppCompatActivity {


    RecyclerView.LayoutManager mLayoutManager;

    LinearLayoutManager manager;

    RecyclerView mRecyclerView;

    private final String KEY_RECYCLER_STATE = "recycler_state";
    /**
     * Static, so it outlives this activity instance; it stays null until the first onPause, and
     * onResume skips the restore while it is null.
     */
    private static Bundle mBundleRecyclerViewState;
    private Parcelable mListState = null;
    private static boolean firstRun = true;

    Button gridv, listv;


    View rootView;

    ImageView rimage;

    int scrolledoutitems, currentitems, totalitems;

    FirebaseDatabase mFirebaseDatabase;

    DatabaseReference mRef;

    ProgressDialog progressDialog;

    FirebaseRecyclerAdapter<Model, ViewHolder4> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_feeds);

        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setSaveEnabled(true);
        mRecyclerView.setHasFixedSize(true);



        manager = new LinearLayoutManager(VideoFeeds.this);
        mRecyclerView.setLayoutManager(manager);
        mFirebaseDatabase = FirebaseDatabase.getInstance();
        mRef = mFirebaseDatabase.getReference("videosx");
        // Caches the whole database from its root and keeps it fresh locally, not just the
        // "videosx" node read below.
        FirebaseDatabase.getInstance().getReference().keepSynced(true);


        // Stays up until the first row is bound in populateViewHolder; if the node has no
        // children, no row binds and the dialog remains shown.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();

    }



    @Override
    public void onStart() {
        super.onStart();

        // A new adapter is built on every start and replaces the previous one, which onStop has
        // detached from the database.
        adapter = new FirebaseRecyclerAdapter<Model, ViewHolder4>(
                Model.class,
                R.layout.row_youtube,
                ViewHolder4.class,
                mRef
        ) {
            @Override
            protected void populateViewHolder(ViewHolder4 viewHolder, Model model, int position) {

                // The model's link goes into the image parameter of ViewHolder4.setDetails, so
                // Picasso loads it as the row's picture.
                viewHolder.setDetails(getApplicationContext(), model.getTitle(), model.getDesc(),
                        model.getLink());

                // Runs for every row bound, not only the first.
                progressDialog.cancel();

            }

            @Override
            public ViewHolder4 onCreateViewHolder(ViewGroup parent, int viewType) {
                ViewHolder4 viewHolder = super.onCreateViewHolder(parent, viewType);
                // Holders are never reused, so each row keeps its own views and gets its own
                // listener here.
                viewHolder.setIsRecyclable(false);

                viewHolder.setOnClickListener(new ViewHolder.ClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // The position comes from getAdapterPosition in ViewHolder4; a -1 position
                        // makes getItem throw, and ViewHolder4's try block catches it. The row's
                        // link is forwarded under the extra key "videourl".
                        String url = getItem(position).getLink();

                            Intent intent = new Intent(VideoFeeds.this, VideoTabView.class);
                            intent.putExtra("videourl", url);
                            startActivity(intent);



                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });

                return viewHolder;
            }
        };
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.cleanup();
    }

    @Override
    public void onPause() {

        super.onPause();
        // A fresh Bundle on each pause replaces the one from the previous pause, so only the
        // latest scroll state is kept.
        mBundleRecyclerViewState = new Bundle();
        mListState = mRecyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, mListState);

    }
    @Override
    public void onResume() {

        super.onResume();
        if (mBundleRecyclerViewState != null) {
            // The restore is posted to run 50 ms later instead of immediately, so it happens after
            // onResume has returned.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mListState = mBundleRecyclerViewState.getParcelable(KEY_RECYCLER_STATE);
                    mRecyclerView.getLayoutManager().onRestoreInstanceState(mListState);
                }
            }, 50);
        }

        // Re-attaches the stored manager that matches the current manager's type; since onCreate
        // only sets the LinearLayoutManager, the second branch re-sets that same manager.
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if(layoutManager instanceof StaggeredGridLayoutManager) {
            mRecyclerView.setLayoutManager(mLayoutManager);
        } else if (layoutManager instanceof LinearLayoutManager) {
            mRecyclerView.setLayoutManager(manager);

        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
