/*
 * Shows fifteen numbered names in a list and, when a row is tapped, starts the Activity class
 * paired with that row. onCreateView inflates the layout, fills the ListView from a fixed String
 * array through an ArrayAdapter, and installs a click listener that maps the zero-based row
 * position to a target class. The listener never reads the row text, so the array order and the
 * position checks must stay aligned by hand.
 */
package eltebex.studio.oceanofdevotion2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class FragmentAbout extends Fragment {

    /**
     * Holds the inflated root layout; it is reassigned on every onCreateView call and returned to
     * the framework.
     */
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup containerView, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the framework attaches the returned view itself;
        // containerView is still passed so the layout's own parameters resolve against it.
        view = inflater.inflate(R.layout.about_fragment, containerView, false);

        // The leading numbers are display text and start at one, while click positions start at
        // zero, so "14. Saint Meerabai" arrives as position 13.
        String[] values = new String[]{
                "1. Sri Ramanandacharya",
                "2. Bhakta Sen",
                "3. Bhakta Pipa",
                "4. Bhakta Dhanna",
                "5. Bhakta Anantananda",
                "6. Bhakta Bhavananda",
                "7. Bhakta Nabhadas",
                "8. Bhakta Narhariadasa",
                "9. Bhakta Sukhananda",
                "10. Bhaktin Sursuri",
                "11. Bhaktin Padmavati",
                "12. Bhakta Sursurananda",
                "13. Goswami Tulsidas",
                "14. Saint Meerabai",
                "15. Sri Rambhadracharya"};

        // If about_fragment has no view with this id, findViewById returns null and setAdapter
        // below throws.
        ListView listView = view.findViewById(R.id.listview8);

        // simple_list_item_1 renders each String as one text row, using the host Activity as
        // context.
        ArrayAdapter adapter = new ArrayAdapter(
                getActivity(), android.R.layout.simple_list_item_1, values);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // This view parameter is the tapped row and hides the field of the same name, so
            // getContext() below comes from the row.
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Each position has its own independent if; the values are distinct, so at most
                // one matches, and a position outside 0 to 14 starts nothing.
                if (position==0) {
                    Intent i15 = new Intent(view.getContext(), Ramanandacharya.class);
                    // Every row uses request code 0, so a returned result cannot tell which entry
                    // started it.
                    startActivityForResult(i15, 0);
                }

                if (position==1) {
                    Intent i15 = new Intent(view.getContext(), Sen.class);
                    startActivityForResult(i15, 0);
                }

                if (position==2) {
                    Intent i15 = new Intent(view.getContext(), Pipa.class);
                    startActivityForResult(i15, 0);
                }

                if (position==3) {
                    Intent i15 = new Intent(view.getContext(), Dhanna.class);
                    startActivityForResult(i15, 0);
                }
                if (position==4) {
                    Intent i15 = new Intent(view.getContext(), Anantanand.class);
                    startActivityForResult(i15, 0);
                }
                if (position==5) {
                    Intent i15 = new Intent(view.getContext(), Bhavananda.class);
                    startActivityForResult(i15, 0);
                }
                if (position==6) {
                    Intent i15 = new Intent(view.getContext(), Nabhadas.class);
                    startActivityForResult(i15, 0);
                }

                if (position==7) {
                    Intent i15 = new Intent(view.getContext(), Narharidasa.class);
                    startActivityForResult(i15, 0);
                }

                if (position==8) {
                    Intent i15 = new Intent(view.getContext(), Sukhanand.class);
                    startActivityForResult(i15, 0);
                }
                if (position==9) {
                    Intent i15 = new Intent(view.getContext(), Sursuri.class);
                    startActivityForResult(i15, 0);
                }

                if (position==10) {
                    Intent i15 = new Intent(view.getContext(), Padmavati.class);
                    startActivityForResult(i15, 0);
                }
                if (position==11) {
                    Intent i15 = new Intent(view.getContext(), Sursurananda.class);
                    startActivityForResult(i15, 0);
                }

                if (position==12) {
                    Intent i15 = new Intent(view.getContext(), GoswamiTulsidas.class);
                    startActivityForResult(i15, 0);
                }
                if (position==13) {
                    Intent i15 = new Intent(view.getContext(), Meerabai.class);
                    startActivityForResult(i15, 0);
                }
                // Index 14 is the last array entry; a name added to the array also needs a check
                // here, or tapping it does nothing.
                if (position==14) {
                    Intent i15 = new Intent(view.getContext(), Rambhadracharya.class);
                    startActivityForResult(i15, 0);
                }

            }
        });


        return view;
    }
}
