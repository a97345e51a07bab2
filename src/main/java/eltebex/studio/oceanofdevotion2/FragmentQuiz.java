/*
 * Shows thirty-two numbered names in a list and starts the Activity class that matches the tapped
 * row. onCreateView inflates quiz_fragment, fills listview1 from a fixed String array through an
 * ArrayAdapter, and registers a listener that chooses the target class only by the zero-based
 * position. Some rows hold two or three names but still open a single class each. LordBrahma is
 * also reached from FragmentExplore, so both lists share that screen. The array and the thirty-two
 * position checks must keep the same order, since nothing links a label to its class.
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

public class FragmentQuiz extends Fragment {

    /**
     * Holds the inflated root; assigned in onCreateView and returned from it.
     */
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup containerView, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the framework places the returned view in containerView.
        view = inflater.inflate(R.layout.quiz_fragment, containerView, false);

        // Labels are numbered from 1 and positions from 0, so each label number minus one is the
        // position checked below; for example "10. Jaya Tīrtha" arrives as 9 and opens JayaTirtha.
        String[] values = new String[]{
                "1. Lord Kṛṣṇa",
                "2. Lord Brahmā",
                "3. Nārada Muni",
                "4. Vyāsadeva",
                "5. Sripada Madhvacharya",
                "6. Padmanābha",
                "7. Nṛhari",
                "8. Mādhava",
                "9. Akṣobhya",
                "10. Jaya Tīrtha",
                "11. Jñānasindhu",
                "12. Dayānidhi",
                "13. Vidyānidhi",
                "14. Rājendra",
                "15. Jayadharma",
                "16. Puruṣottama",
                "17. Brahmaṇya Tīrtha",
                "18. Vyāsa Tīrtha",
                "19. Lakṣmīpati",
                "20. Mādhavendra Purī",
                "21. Īśvara Purī, (Nityānanda, Advaita)",
                "22. Lord Caitanya",
                "23. Rūpa",
                "24. Raghunātha, Jīva",
                "25. Kṛṣṇadāsa",
                "26. Narottama",
                "27. Viśvanātha",
                "28. Baladeva, Jagannātha",
                "29. Bhaktivinoda",
                "30. Gaurakiśora",
                "31. Bhaktisiddhānta Sarasvatī",
                "32. A.\u2009C. Bhaktivedanta Swami Srila Prabhupāda"};

        // quiz_fragment must declare listview1, or findViewById returns null and setAdapter
        // throws.
        ListView listView = view.findViewById(R.id.listview1);

        // Each String, including the accented characters, is shown as one row of
        // simple_list_item_1 with the host Activity as context.
        ArrayAdapter adapter = new ArrayAdapter(
                getActivity(), android.R.layout.simple_list_item_1, values);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The view parameter is the tapped row and hides the field of the same name, so
            // getContext() here is the row's context.
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Every check is a separate if comparing against a different constant, so one
                // matches for 0 to 31 and none for any other position.
                if (position==0) {
                    Intent i = new Intent(view.getContext(), LordKrsna.class);
                    startActivityForResult(i, 0);
                }

                if (position==1) {
                    // Same target class as position 1 in FragmentExplore.
                    Intent i = new Intent(view.getContext(), LordBrahma.class);
                    startActivityForResult(i, 0);
                }
                if (position==2) {
                    // The Intent variable names differ across branches, but each is local to its
                    // own block, so reusing or changing them has no effect elsewhere.
                    Intent i1 = new Intent(view.getContext(), Narada.class);
                    startActivityForResult(i1, 0);
                }

                if (position==3) {
                    Intent i2 = new Intent(view.getContext(), Vyasa.class);
                    startActivityForResult(i2, 0);
                }
                if (position==4) {
                    Intent i2 = new Intent(view.getContext(), Madhva.class);
                    startActivityForResult(i2, 0);
                }

                if (position==5) {
                    Intent i2 = new Intent(view.getContext(), Padmanabha.class);
                    startActivityForResult(i2, 0);
                }

                if (position==6) {
                    Intent i2 = new Intent(view.getContext(), Nrhari.class);
                    startActivityForResult(i2, 0);
                }

                if (position==7) {
                    Intent i2 = new Intent(view.getContext(), Madhava.class);
                    startActivityForResult(i2, 0);
                }


                if (position==8) {
                    Intent i2 = new Intent(view.getContext(), Akshobhya.class);
                    startActivityForResult(i2, 0);
                }
                if (position==9) {
                    Intent i3 = new Intent(view.getContext(), JayaTirtha.class);
                    startActivityForResult(i3, 0);
                }
                if (position==10) {
                    Intent i4 = new Intent(view.getContext(), JnanaSindhu.class);
                    startActivityForResult(i4, 0);
                }

                if (position==11) {
                    Intent i5 = new Intent(view.getContext(), Dayanidhi.class);
                    startActivityForResult(i5, 0);
                }

                if (position==12) {
                    Intent i6 = new Intent(view.getContext(), Vidyanidhi.class);
                    startActivityForResult(i6, 0);
                }
                if (position==13) {
                    Intent i7 = new Intent(view.getContext(), Rajendra.class);
                    startActivityForResult(i7, 0);
                }
                if (position==14) {
                    Intent i8 = new Intent(view.getContext(), JayaDharma.class);
                    startActivityForResult(i8, 0);
                }

                if (position==15) {
                    Intent i9 = new Intent(view.getContext(), Purushottama.class);
                    startActivityForResult(i9, 0);
                }

                if (position==16) {
                    Intent i10 = new Intent(view.getContext(), BrahmanyaTirtha.class);
                    startActivityForResult(i10, 0);
                }

                if (position==17) {
                    Intent i11 = new Intent(view.getContext(), VyasaTirtha.class);
                    startActivityForResult(i11, 0);
                }

                if (position==18) {
                    Intent i12 = new Intent(view.getContext(), Lakshmipati.class);
                    startActivityForResult(i12, 0);
                }

                if (position==19) {
                    Intent i13 = new Intent(view.getContext(), MadhvendraPuri.class);
                    startActivityForResult(i13, 0);
                }

                if (position==20) {
                    // This row's label holds three names, but the tap opens only IshvaraPuri.
                    Intent i14 = new Intent(view.getContext(), IshvaraPuri.class);
                    startActivityForResult(i14, 0);
                }

                if (position==21) {
                    Intent i16 = new Intent(view.getContext(), LordChaitanya.class);
                    startActivityForResult(i16, 0);
                }
                if (position==22) {
                    Intent i17 = new Intent(view.getContext(), RupaGoswami.class);
                    startActivityForResult(i17, 0);
                }

                if (position==23) {
                    // The label "24. Raghunātha, Jīva" maps to one combined class rather than two
                    // screens.
                    Intent i18 = new Intent(view.getContext(), RaghunathaJiva.class);
                    startActivityForResult(i18, 0);
                }

                if (position==24) {
                    Intent i2 = new Intent(view.getContext(), Krsnadasa.class);
                    startActivityForResult(i2, 0);
                }

                if (position==25) {
                    Intent i15 = new Intent(view.getContext(), Narottama.class);
                    startActivityForResult(i15, 0);
                }

                if (position==26) {
                    Intent i15 = new Intent(view.getContext(), Vishvanatha.class);
                    startActivityForResult(i15, 0);
                }

                if (position==27) {
                    // Like positions 20 and 23, this two-name label opens one combined class.
                    Intent i20 = new Intent(view.getContext(), BaladevaJagannatha.class);
                    startActivityForResult(i20, 0);
                }
                if (position==28) {
                    Intent i21 = new Intent(view.getContext(), Bhaktivinoda.class);
                    startActivityForResult(i21, 0);
                }

                if (position==29) {
                    Intent i22 = new Intent(view.getContext(), Gaurakishora.class);
                    startActivityForResult(i22, 0);
                }

                if (position==30) {
                    Intent i23 = new Intent(view.getContext(), BhaktisiddhantaSarswati.class);
                    startActivityForResult(i23, 0);
                }

                if (position==31) {
                    Intent i24 = new Intent(view.getContext(), SrilaPrabhupada.class);
                    startActivityForResult(i24, 0);
                }

            }
        });

        return view;
    }
}
