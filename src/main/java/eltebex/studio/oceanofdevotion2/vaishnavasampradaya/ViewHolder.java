/*
 * List row holder that sends taps and long presses on the whole row, with the row's adapter
 * position, to a ClickListener set by the adapter. It also fills a title and a link text view. Its
 * ClickListener interface is the listener type that ViewHolder2, ViewHolder3 and ViewHolder4 also
 * use.
 */
package eltebex.studio.oceanofdevotion2.vaishnavasampradaya;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eltebex.studio.oceanofdevotion2.R;

public class ViewHolder extends RecyclerView.ViewHolder {


    View mView;

    public Context getContext() {
        return itemView.getContext();
    }

    private ClickListener mClickListener;

    public ViewHolder(View itemView) {
        super(itemView);
        // item click

        mView = itemView;
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is no
                    // longer in the adapter. A tap before setOnClickListener is called, or any
                    // exception the listener throws, is caught and ignored.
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

                // Returning true marks the long press as consumed, so no ordinary click follows
                // it.
                return true;
            }

        });

    }



    public ViewHolder setDetails(Context ctx, String title,
                                   String link) {

        // Views
        TextView mTitleTv = mView.findViewById(R.id.titlex);
        TextView mLinkTv = mView.findViewById(R.id.linkx);


        mTitleTv.setText(title);
        mLinkTv.setText(link);


        // Always returns null, so the result cannot be chained.
        return null;
    }

    public interface ClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }

    /**
     * A tap reaches no one until this is called; a later call replaces the earlier listener.
     */
    public void setOnClickListener(ClickListener clickListener) {

        mClickListener = clickListener;

    }


}
