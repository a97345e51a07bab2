/*
 * Binds each child of the "kirtans" database node to a list row through a FirebaseRecyclerAdapter,
 * which maps each child to a Model. A row shows the title, the link and the title's first letter.
 * A tap passes that row's link, title, adapter position and the node path to PlayerActivity, so
 * the player reads the same node and can move between its neighbours.
 */
package eltebex.studio.oceanofdevotion2.vaishnavasampradaya;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.database.FirebaseDatabase;

import eltebex.studio.oceanofdevotion2.Model;
import eltebex.studio.oceanofdevotion2.PlayerActivity;
import eltebex.studio.oceanofdevotion2.R;

/**
 * Lists the children of the "kirtans" node. Tapping a row plays it in PlayerActivity, which loads
 * the rest of the node as its playlist.
 */
public class KirtanFeeds extends AppCompatActivity {

    /**
     * Used both by the database query and by the "pathc" extra, so the player reads the very node
     * this list shows.
     */
    final String path = "kirtans";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_feeds);

        RecyclerView mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setAdapter(new FirebaseRecyclerAdapter<Model, ViewHolder2>(
                Model.class,
                R.layout.row_holder2,
                ViewHolder2.class,
                FirebaseDatabase.getInstance().getReference(path)
        ) {
            @Override
            protected void populateViewHolder(ViewHolder2 viewHolder, Model model, int position) {
                // The last argument is the title's first character, shown beside it in the row.
                viewHolder.setDetails(getApplicationContext(), model.getTitle(), model.getLink(),
                        model.getTitle().substring(0, 1));
            }

            @Override
            public ViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
                // The click listener is attached once per created holder. The position arrives
                // with each click, so a recycled holder still opens the row it now shows.
                ViewHolder2 viewHolder = super.onCreateViewHolder(parent, viewType);

                viewHolder.setOnClickListener(new ViewHolder.ClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // getItem reads the model currently at that adapter position, so the
                        // extras match the tapped row.
                        Model model = getItem(position);
                        Intent intent = new Intent(KirtanFeeds.this, PlayerActivity.class);
                        intent.putExtra("link", model.getLink());
                        intent.putExtra("title", model.getTitle());
                        // PlayerActivity steps next / previous from this index of "pathc".
                        intent.putExtra("pos", position);
                        intent.putExtra("pathc", path);
                        startActivity(intent);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });

                return viewHolder;
            }
        });
    }
}
