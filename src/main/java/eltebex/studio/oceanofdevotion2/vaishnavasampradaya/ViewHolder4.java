/*
 * Row holder that VideoFeeds uses for each video: it shows a title, a description and a picture.
 * The picture loads from Picasso's cache first and falls back to a normal load if that fails. Taps
 * and long presses go to the listener as in ViewHolder.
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

public class ViewHolder4 extends RecyclerView.ViewHolder {


    View mView;

    public Context getContext() {
        return itemView.getContext();
    }

    private ViewHolder.ClickListener mClickListener;

    public ViewHolder4(View itemView) {
        super(itemView);
        // item click

        mView = itemView;
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // A tap with no listener set, or any exception the listener throws (such as
                    // VideoFeeds' getItem failing on position -1), is caught and ignored.
                    mClickListener.onItemClick(v, getAdapterPosition());
                } catch (Exception e) {

                }
            }
        });

        // item long  click
        mView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // The long press is consumed by the true returned below.
                mClickListener.onItemLongClick(v, getAdapterPosition());

                return true;
            }

        });

    }



    /**
     * In VideoFeeds the image argument is the model's link, and the ctx argument is not read here.
     */
    public ViewHolder setDetails(Context ctx, String title, String description, final String image) {


        // Views
        TextView mTitleTv = mView.findViewById(R.id.rTitleTv);
        final ImageView mImageView = mView.findViewById(R.id.rImageView);
        TextView mDetailTv = mView.findViewById(R.id.rDescriptionTv);

        // bind the views with the data
        mTitleTv.setText(title);


        // The first attempt is cache-only, so an image shown before loads without a network
        // request.
        Picasso.get()
                .load(image)
                .networkPolicy(NetworkPolicy.OFFLINE) //for offline purpose
                .into(mImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        // images are loaded
                    }

                    // Retries without the offline policy, letting Picasso fetch the image over the
                    // network.
                    @Override
                    public void onError(Exception e) {
                        // images are not loaded
                        Picasso.get()
                                .load(image)
                                .into(mImageView);
                    }
                });
        mDetailTv.setText(description);


        // Always returns null.
        return null;
    }

    public interface ClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }

    /**
     * VideoFeeds sets this from onCreateViewHolder, once per holder.
     */
    public void setOnClickListener(ViewHolder.ClickListener clickListener) {

        mClickListener = clickListener;

    }
}
