/*
 * Row holder for an image entry with a title, a picture loaded by Picasso from a URL, and a
 * numeric counter. The image load first tries Picasso's cache only and falls back to a normal load
 * when that fails. Click routing matches ViewHolder.
 */
package eltebex.studio.oceanofdevotion2.vaishnavasampradaya;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import eltebex.studio.oceanofdevotion2.R;

public class ViewHolder3 extends RecyclerView.ViewHolder {


    View mView;

    public Context getContext() {
        return itemView.getContext();
    }

    private ViewHolder.ClickListener mClickListener;

    public ViewHolder3(View itemView) {
        super(itemView);
        // item click

        mView = itemView;
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // A tap with no listener set, or a listener exception, is swallowed as in
                    // ViewHolder.
                    mClickListener.onItemClick(v, getAdapterPosition());
                } catch (Exception e) {

                }
            }
        });

        // item long  click
        mView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                mClickListener.onItemLongClick(v, getAdapterPosition());

                return true;
            }

        });

    }



    public ViewHolder setDetails(Context ctx, String title, final String link, long counter) {


        // Views
        TextView mTitleTv = mView.findViewById(R.id.titlex);

        final ImageView mImageView = mView.findViewById(R.id.imagex);

        // bind the views with the data
        mTitleTv.setText(title);

        // NetworkPolicy.OFFLINE reads only from Picasso's cache, so an image seen before appears
        // without a request.
        Picasso.get()
                .load(link)
                .networkPolicy(NetworkPolicy.OFFLINE) //for offline purpose
                .into(mImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        // images are loaded
                    }

                    // Reached when the image is not cached or the cached load fails; this second
                    // load is allowed to use the network.
                    @Override
                    public void onError(Exception e) {
                        // images are not loaded
                        Picasso.get()
                                .load(link)
                                .into(mImageView);
                    }
                });
        TextView mcounter = mView.findViewById(R.id.counterx);
        // The long is shown as decimal text; for example, 1200 is shown as "1200".
        mcounter.setText(String.valueOf(counter));

// Always returns null.
return null;
    }

    public interface ClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }

    public void setOnClickListener(ViewHolder.ClickListener clickListener) {

        mClickListener = clickListener;

    }
}
