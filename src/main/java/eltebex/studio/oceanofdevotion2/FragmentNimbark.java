/*
 * Presents nine numbered names and opens the Activity class paired with whichever row is tapped.
 * onCreateView inflates nimbark_fragment, fills listview4 from a fixed array via an ArrayAdapter,
 * and registers a listener that picks the target class from the zero-based position. The array and
 * the listener's checks are kept in step only by their order.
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

public class FragmentNimbark extends Fragment {

    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup containerView, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the framework inserts the returned view into
        // containerView.
        view = inflater.inflate(R.layout.nimbark_fragment, containerView, false);


        // One-based display numbers map to zero-based positions, so "9. Sri Parasuramadevacarya"
        // is position 8.
        String[] values = new String[]{
                "1. Lord Narayana",
                "2. Four Kumaras",
                "3. Sri Nimbarkacarya",
                "4. Sri Srinivasacarya",
                "5. Sri Dvadasacarya",
                "6. Sri Astadasabhattacarya",
                "7. Sri Harivyasadevacarya",
                "8. Sri Svabhuramadevacarya",
                "9. Sri Parasuramadevacarya"
                };

        // Returns null if nimbark_fragment lacks listview4, which would make setAdapter throw.
        ListView listView = view.findViewById(R.id.listview4);

        ArrayAdapter adapter = new ArrayAdapter(
                getActivity(), android.R.layout.simple_list_item_1, values);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The row passed in hides the view field; the Intent context comes from that row.
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Only positions 0 to 8 are matched; each if is independent and their constants
                // never overlap.
                if (position==0) {
                    Intent i4 = new Intent(view.getContext(), LordNarayana.class);
                    startActivityForResult(i4, 0);
                }

                if (position==1) {
                    // This FourKumaras screen is the same class opened at position 2 of
                    // FragmentExplore.
                    Intent i4 = new Intent(view.getContext(), FourKumaras.class);
                    startActivityForResult(i4, 0);
                }

                if (position==2) {
                    Intent i4 = new Intent(view.getContext(), Nimbarkacharya.class);
                    startActivityForResult(i4, 0);
                }

                if (position==3) {
                    Intent i4 = new Intent(view.getContext(), Srinivasacharya.class);
                    startActivityForResult(i4, 0);
                }
                if (position==4) {
                    Intent i4 = new Intent(view.getContext(), Dvadasacharya.class);
                    startActivityForResult(i4, 0);
                }
                if (position==5) {
                    Intent i4 = new Intent(view.getContext(), Astadasabhattacharya.class);
                    startActivityForResult(i4, 0);
                }
                if (position==6) {
                    Intent i4 = new Intent(view.getContext(), HariVyasadevacharya.class);
                    startActivityForResult(i4, 0);
                }

                if (position==7) {
                    Intent i4 = new Intent(view.getContext(), Svabhuramdevacharya.class);
                    startActivityForResult(i4, 0);
                }

                // Request code 0 is shared by every entry here, so a result cannot identify which
                // row launched it.
                if (position==8) {
                    Intent i4 = new Intent(view.getContext(), Parashuramdevacharya.class);
                    startActivityForResult(i4, 0);
                }


            }
        });
        return view;
    }
}
