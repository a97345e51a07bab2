/*
 * Row holder for an entry with a title, a link and a one-letter badge whose rounded background
 * gets a random color on every bind. Click handling matches ViewHolder: taps and long presses on
 * the row go, with the adapter position, to a ViewHolder.ClickListener supplied through
 * setOnClickListener.
 */
package eltebex.studio.oceanofdevotion2.vaishnavasampradaya;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eltebex.studio.oceanofdevotion2.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ViewHolder2 extends RecyclerView.ViewHolder {


    View mView;

    public Context getContext() {
        return itemView.getContext();
    }

    private ViewHolder.ClickListener mClickListener;

    public ViewHolder2(View itemView) {
        super(itemView);
        // item click

        mView = itemView;
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // As in ViewHolder, a tap with no listener set, or an exception the listener
                    // throws, is swallowed here.
                    mClickListener.onItemClick(v, getAdapterPosition());
                } catch (Exception e) {

                }
            }
        });

        // item long  click
        mView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // The true returned below consumes the long press.
                mClickListener.onItemLongClick(v, getAdapterPosition());

                return true;
            }

        });

    }



    public ViewHolder setDetails(Context ctx, String title,
                                 String link, String letter) {

        // Views
        TextView mTitleTv = mView.findViewById(R.id.titlex);
        TextView mLinkTv = mView.findViewById(R.id.linkx);

        TextView mAlphabet = mView.findViewById(R.id.alphabet);
        // Fifty #RRGGBB strings that Color.parseColor accepts. Some appear more than once, for
        // example #607D8B and #8BC34A, so those come up more often. Letter case differs in places
        // (#3f51b5 and #3F51B5) but parses to the same color. The list is rebuilt on every call.
        List<String> colors = new ArrayList<>();
        colors.add("#4db6ac");
        colors.add("#ba68c8");
        colors.add("#4dd0e1");
        colors.add("#9E9E9E");
        colors.add("#c8ce37");
        colors.add("#d84315");
        colors.add("#AED581");
        colors.add("#039be5");
        colors.add("#FFA726");
        colors.add("#4DD0E1");
        colors.add("#3f51b5");
        colors.add("#A1887F");
        colors.add("#f44336");
        colors.add("#9C27B0");
        colors.add("#CDDC39");
        colors.add("#B0BEC5");
        colors.add("#607D8B");
        colors.add("#FFB300");
        colors.add("#039BE5");
        colors.add("#8BC34A");
        colors.add("#AD1457");
        colors.add("#FFAB40");
        colors.add("#E0E0E0");
        colors.add("#4E342E");
        colors.add("#F06292");
        colors.add("#607D8B");
        colors.add("#009688");
        colors.add("#8BC34A");
        colors.add("#3F51B5");
        colors.add("#FFC107");
        colors.add("#C0CA33");
        colors.add("#00796B");
        colors.add("#006064");
        colors.add("#7B1FA2");
        colors.add("#18FFFF");
        colors.add("#2979FF");
        colors.add("#3F51B5");
        colors.add("#BBDEFB");
        colors.add("#B2DFDB");
        colors.add("#C8E6C9");
        colors.add("#80DEEA");
        colors.add("#90CAF9");
        colors.add("#C5E1A5");
        colors.add("#FFF176");
        colors.add("#FFCA28");
        colors.add("#FFA726");
        colors.add("#FF8A65");
        colors.add("#A1887F");
        colors.add("#9575CD");
        colors.add("#BA68C8");

        Random random = new Random();
        // nextInt(50) gives 0 to 49; for instance, idx 3 picks "#9E9E9E". A fresh pick is made on
        // each bind, so a row can change color when it is bound again.
        int idx = random.nextInt(colors.size());
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The radius is in pixels, so the rounding looks smaller on denser screens.
        gradientDrawable.setCornerRadius(10);
        gradientDrawable.setColor(Color.parseColor(colors.get(idx)));

        mAlphabet.setBackground(gradientDrawable);

        mTitleTv.setText(title);
        mLinkTv.setText(link);

        mAlphabet.setText(letter);



        // Always returns null.
        return null;
    }

    public interface ClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }

    /**
     * Takes ViewHolder.ClickListener, so one listener type serves every holder class.
     */
    public void setOnClickListener(ViewHolder.ClickListener clickListener) {

        mClickListener = clickListener;

    }


}
