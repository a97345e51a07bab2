/*
 * Lists thirteen numbered names and, on a tap, starts the Activity class paired with that row's
 * position. onCreateView inflates explore_fragment, binds a fixed String array to a ListView
 * through an ArrayAdapter, and attaches a click listener that compares the zero-based position
 * against constants. Because the listener ignores the displayed text, inserting or reordering
 * names means updating the matching checks in the same order.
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

public class FragmentExplore extends Fragment {

    /**
     * Keeps the inflated root; set in onCreateView and returned from it.
     */
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup containerView, @Nullable Bundle savedInstanceState) {

        // The framework adds the returned view to containerView, so attachToRoot must stay false.
        view = inflater.inflate(R.layout.explore_fragment, containerView, false);

        // Displayed numbers run from 1 to 13, but positions run from 0 to 12: tapping "5.
        // Jnananidhi Tirtha" yields position 4.
        String[] values = new String[]{
                "1. Hamsa Bhagavan",
                "2. Brahmā",
                "3. Four Kumaras",
                "4. Durvāsa",
                "5. Jnananidhi Tirtha",
                "6. Garudavahana",
                "7. Kaivalya Tirtha",
                "8. Jnanisha Tirtha",
                "9. Para Tirtha",
                "10. Satya Prajna Tīrtha",
                "11. Prājna Tirtha",
                "12. Achyut Prajna Tirtha",
                "13. Sripad Madhwacharya"};


        // listview3 must be declared in explore_fragment, otherwise this lookup returns null and
        // the next calls fail.
        ListView listView = view.findViewById(R.id.listview3);

        // Each array element becomes one single-line text row built from simple_list_item_1.
        ArrayAdapter adapter = new ArrayAdapter(
                getActivity(), android.R.layout.simple_list_item_1, values);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The view argument is the clicked row, not the field; its context is used to build
            // each Intent.
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The checks are separate ifs rather than else-if; since each compares against a
                // different constant, exactly one matches for 0 to 12 and none otherwise.
                if (position==0) {
                    Intent i3 = new Intent(view.getContext(), HamsaBhagwan.class);
                    startActivityForResult(i3, 0);
                }

                if (position==1) {
                    // LordBrahma is also the target of position 1 in FragmentQuiz, so both lists
                    // open the same screen for this name.
                    Intent i3 = new Intent(view.getContext(), LordBrahma.class);
                    startActivityForResult(i3, 0);
                }

                if (position==2) {
                    // FourKumaras is shared with FragmentNimbark, where it sits at position 1.
                    Intent i3 = new Intent(view.getContext(), FourKumaras.class);
                    startActivityForResult(i3, 0);
                }

                if (position==3) {
                    Intent i3 = new Intent(view.getContext(), Durvasa.class);
                    startActivityForResult(i3, 0);
                }
                if (position==4) {
                    Intent i3 = new Intent(view.getContext(), JnananidhiTirtha.class);
                    startActivityForResult(i3, 0);
                }
                if (position==5) {
                    Intent i3 = new Intent(view.getContext(), Garudavahana.class);
                    startActivityForResult(i3, 0);
                }
                if (position==6) {
                    Intent i3 = new Intent(view.getContext(), KaivalyaTirtha.class);
                    startActivityForResult(i3, 0);
                }

                if (position==7) {
                    Intent i3 = new Intent(view.getContext(), JnanishaTirtha.class);
                    startActivityForResult(i3, 0);
                }

                if (position==8) {
                    Intent i3 = new Intent(view.getContext(), ParaTirtha.class);
                    startActivityForResult(i3, 0);
                }
                if (position==9) {
                    Intent i3 = new Intent(view.getContext(), SatyaPrajnaTirtha.class);
                    startActivityForResult(i3, 0);
                }

                if (position==10) {
                    Intent i3 = new Intent(view.getContext(), PrajnaTirtha.class);
                    startActivityForResult(i3, 0);
                }
                if (position==11) {
                    Intent i3 = new Intent(view.getContext(), AchyutaPrajnaTirtha.class);
                    startActivityForResult(i3, 0);
                }
                if (position==12) {
                    // Position 12 is the final entry; any later array index would fall through
                    // every check.
                    Intent i3 = new Intent(view.getContext(), SripadMadhvacharya.class);
                    startActivityForResult(i3, 0);
                }

            }
        });
        // The same view the field holds is returned as this Fragment's UI.
        return view;
    }
}
