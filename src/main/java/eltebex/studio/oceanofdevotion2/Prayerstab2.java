/*
 * Shows a tab of prayer buttons and opens a shared display screen for whichever one is tapped.
 * onCreateView inflates the tab layout, finds nineteen buttons by id and gives each its own click
 * listener. Every listener follows one pattern: it resolves a string resource as the prayer text,
 * packs it into an Intent for NitaiDisplayactivity together with an audio address and a screen
 * title, and launches that activity for a result with request code 0. The remaining lifecycle
 * overrides only pass through to the superclass.
 */
package eltebex.studio.oceanofdevotion2;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

/**
 * The fragment's state is the inflated view and the button references found in it. All of these
 * are replaced each time onCreateView runs.
 */
public class Prayerstab2 extends Fragment {
    private static boolean firstRun  = true;
    Button btn1;
    Button btn2;
    Button btn3;
    Button btn4;
    Button btn5;
    Button btn6;
    Button btn7;
    Button btn8;
    Button btn9;
    Button btn10;
    Button btn11;
    Button btn12;
    Button btn13;
    Button btn14;
    Button btn15;
    Button btn16;
    Button btn17;
    Button btn18;
    Button btn61;
    /**
     * Holds the view returned from onCreateView. The buttons are looked up inside it rather than
     * through the activity, because the view is not yet attached to the activity when they are
     * found.
     */
    View rootView;

    /**
     * Runs whenever the fragment needs a view, for example on first display and again after its
     * view has been destroyed. Because of this, the button fields and their listeners are set
     * afresh on every call.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Container is passed only so that the layout root's parameters are resolved
        // against it.
        rootView = inflater.inflate(R.layout.tab2activity,container,false);

        // Each id must exist in tab2activity and must be a Button. A missing id yields null, and
        // the setOnClickListener call below then throws; a view of another type fails this cast.
        btn1 = (Button)rootView.findViewById(R.id.btn1);
        btn2 = (Button)rootView.findViewById(R.id.btn2);
        btn3 = (Button)rootView.findViewById(R.id.btn3);
        btn4 = (Button)rootView.findViewById(R.id.btn4);
        btn5 = (Button)rootView.findViewById(R.id.btn5);
        btn6 = (Button)rootView.findViewById(R.id.btn6);
        btn7 = (Button)rootView.findViewById(R.id.btn7);
        btn8 = (Button)rootView.findViewById(R.id.btn8);
        btn9 = (Button)rootView.findViewById(R.id.btn9);
        btn10 = (Button)rootView.findViewById(R.id.btn10);
        btn11 = (Button)rootView.findViewById(R.id.btn11);
        btn12 = (Button)rootView.findViewById(R.id.btn12);
        btn13 = (Button)rootView.findViewById(R.id.btn13);
        btn14 = (Button)rootView.findViewById(R.id.btn14);
        btn15 = (Button)rootView.findViewById(R.id.btn15);
        btn16 = (Button)rootView.findViewById(R.id.btn16);
        btn17 = (Button)rootView.findViewById(R.id.btn17);
        btn18 = (Button)rootView.findViewById(R.id.btn18);
        btn61 = (Button)rootView.findViewById(R.id.btn61);


        // Every handler builds its own Intent with the same three extras: text1 carries the
        // resolved prayer text, urlString an audio file address, and actiontitle the heading for
        // the opened screen. These key strings must match what NitaiDisplayactivity reads, since a
        // misspelled key yields no value there.
        btn1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // getString resolves the resource at click time against the current configuration,
                // so the text follows the device's language whenever the resource has a matching
                // variant.
                String n = getString(R.string.Srilaprabhupada);
                // The explicit Intent names its target class directly, with the host activity
                // serving as the Context. No intent filter is involved in choosing the screen.
                Intent i = new Intent(getActivity(), NitaiDisplayactivity.class);
                i.putExtra("text1",n);
                i.putExtra("urlString", "https://audio.iskcondesiretree.com/06_-_More/10_-_Bhajans_and_Kirtans_-_Categories/Pranam_Mantras/Srila_Prabhupada_Pranati/Srila_Prabhupada_Pranati_-_Sung_by_HH_Vishnu_Jana_Swami_IDT.mp3");
                i.putExtra("actiontitle","Obaisances to Srila Prabhupada");
                // Request code 0 is shared by every button, so a returned result cannot tell which
                // prayer was opened. Calling startActivityForResult on the fragment routes any
                // result back to the fragment rather than only to its activity.
                startActivityForResult(i, 0);
            }

        });

        btn2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String n = getString(R.string.srigurupranama);
                Intent i = new Intent(getActivity(), NitaiDisplayactivity.class);
                i.putExtra("text1",n);
                // Extras are stored by key, so putting actiontitle before urlString here, unlike
                // in the first handler, changes nothing about what the opened screen receives.
                i.putExtra("actiontitle","Sri Guru Pranam");
                i.putExtra("urlString","https://audio.iskcondesiretree.com/06_-_More/10_-_Bhajans_and_Kirtans_-_Categories/Pranam_Mantras/Sri_Guru_Pranama/Sri_Guru_Pranama_-_Sung_by_HH_Bhakti_Rasamrita_Swami_IDT.mp3");
                startActivityForResult(i, 0);
            }
        });
        btn3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The resource name and the title string are independent of each other. Renaming a
                // prayer means updating both, because neither one is derived from the other.
                String n = getString(R.string.srikrishnapranama);
                Intent i = new Intent(getActivity(), NitaiDisplayactivity.class);
                i.putExtra("text1",n);
                i.putExtra("urlString", "https://audio.iskcondesiretree.com/06_-_More/10_-_Bhajans_and_Kirtans_-_Categories/Pranam_Mantras/Sri_Krishna_Pranama/Sri_Krishna_Pranama_-_Sung_by_HH_Bhakti_Swarup_Damodar_Swami_IDT.mp3");
                i.putExtra("actiontitle","Sri Krishna Pranam");
                startActivityForResult(i, 0);
            }
        });
        btn4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String n = getString(R.string.sriradhapranama);
                Intent i = new Intent(getActivity(), NitaiDisplayactivity.class);
                i.putExtra("text1",n);
                // The audio address is passed as a plain string with no check in this class. A
                // mistyped address therefore still launches the display screen, carrying the bad
                // value with it.
                i.putExtra("urlString", "https://audio.iskcondesiretree.com/06_-_More/10_-_Bhajans_and_Kirtans_-_Categories/Pranam_Mantras/Sri_Radha_Pranama/Sri_Radha_Pranama_-_Sung_by_HH_Bhakti_Swarup_Damodar_Swami_IDT.mp3");
                i.putExtra("actiontitle","Sri Radha Pranama");
                startActivityForResult(i, 0);
            }
        });
        btn5.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String n = getString(R.string.narasimhapranam);
                Intent i = new Intent(getActivity(), NitaiDisplayactivity.class);
                i.putExtra("text1",n);
                // Each button's address is independent of the others. Replacing one recording
                // affects only this button, even where, as here, the file lives in a different
                // folder from its neighbours.
                i.putExtra("urlString", "https://audio.iskcondesiretree.com/02_-_ISKCON_Swamis/ISKCON_Swamis_-_D_to_P/His_Holiness_Niranjana_Swami/Bhajans/NRS_Bhajans_-_Narsimha_Pranam_-_2010-09-11_Russia.mp3");
                i.putExtra("actiontitle","Sri Narasimha Pranam");
                startActivityForResult(i, 0);
            }
        });
        btn6.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String n = getString(R.string.srivaishanvapranam);
                Intent i = new Intent(getActivity(), NitaiDisplayactivity.class);
                i.putExtra("text1",n);
                i.putExtra("urlString", "https://audio.iskcondesiretree.com/06_-_More/10_-_Bhajans_and_Kirtans_-_Categories/Pranam_Mantras/Sri_Vaishnava_Pranama/Sri_Vaishnava_Pranama_-_Sung_by_HG_Jai_Sachinanadana_Prabhu_IDT.mp3");
                i.putExtra("actiontitle","Sri Vaishnava Pranam");
                startActivityForResult(i, 0);
            }
        });
        btn7.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String n = getString(R.string.ppm);
                Intent i = new Intent(getActivity(), NitaiDisplayactivity.class);
                i.putExtra("text1",n);
                // The title extra is free text shown by the opened screen. It does not need to
                // resemble the resource name used for the prayer text.
                i.putExtra("actiontitle","Panchtattva Pranam");
                i.putExtra("urlString", "https://audio.iskcondesiretree.com/06_-_More/10_-_Bhajans_and_Kirtans_-_Categories/Pranam_Mantras/Sri_Panca-tattva_Pranama/Sri_Panca-tattva_Pranama_-_Sung_by_HH_Bhakti_Rasamrita_Swami_IDT.mp3");
                startActivityForResult(i, 0);
            }
        });
        btn8.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String n = getString(R.string.srirupapranama);
                Intent i = new Intent(getActivity(), NitaiDisplayactivity.class);
                i.putExtra("text1",n);
                // Only the three extras differ between handlers; the target class and the request
                // code are identical throughout. Pointing one button at another screen therefore
                // means changing only that handler's Intent.
                i.putExtra("actiontitle","Srila Rupa Pranam");
                i.putExtra("urlString", "https://audio.iskcondesiretree.com/06_-_More/10_-_Bhajans_and_Kirtans_-_Categories/Pranam_Mantras/Sri_Rupa_Pranama/Sri_Rupa_Pranama_-_Sung_by_HG_Vaiyasaki_Prabhu_IDT.mp3");
                startActivityForResult(i, 0);
            }
        });
        btn9.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String n = getString(R.string.bhaktisiddhantapranama);
                Intent i = new Intent(getActivity(), NitaiDisplayactivity.class);
                i.putExtra("text1",n);
                // As with every handler, the Intent is created new on each tap. Repeated taps
                // launch a fresh activity each time unless the target's manifest launch mode says
                // otherwise.
                i.putExtra("urlString", "https://audio.iskcondesiretree.com/06_-_More/10_-_Bhajans_and_Kirtans_-_Categories/Pranam_Mantras/Srila_Bhaktisiddhanta_Sarasvati_Pranati/Srila_Bhaktisiddhanta_Sarasvati_Pranati_-_Sung_by_HG_Jai_Sachinanadana_Prabhu_IDT.mp3");
                i.putExtra("actiontitle","Srila Bhaktisiddhanta pranati");
                startActivityForResult(i, 0);
            }
        });
        btn10.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String n = getString(R.string.gaurakishorapranati);
                Intent i = new Intent(getActivity(), NitaiDisplayactivity.class);
                i.putExtra("text1",n);
                i.putExtra("urlString", "https://audio.iskcondesiretree.com/06_-_More/10_-_Bhajans_and_Kirtans_-_Categories/Pranam_Mantras/Srila_Gaurakisora_Pranati/Srila_Gaurakisora_Pranati_-_Sung_by_HG_Jai_Sachinanadana_Prabhu_IDT.mp3");
                i.putExtra("actiontitle","Srila Gaurakishora pranati");
                startActivityForResult(i, 0);
            }
        });
        btn11.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String n = getString(R.string.bhaktivinodapranati);
                Intent i = new Intent(getActivity(), NitaiDisplayactivity.class);
                i.putExtra("text1",n);
                // The resource is resolved inside the click handler, not when the view is created.
                // A configuration change that rebuilds the view therefore still picks up the
                // current text.
                i.putExtra("urlString", "https://audio.iskcondesiretree.com/06_-_More/10_-_Bhajans_and_Kirtans_-_Categories/Pranam_Mantras/Srila_Bhaktivinoda_Pranati/Srila_Bhaktivinoda_Pranati_-_Sung_by_HG_Jai_Sachinanadana_Prabhu_IDT.mp3");
                i.putExtra("actiontitle","Srila Bhaktivinoda pranati");
                startActivityForResult(i, 0);
            }
        });
        btn12.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String n = getString(R.string.jagannathpranati);
                Intent i = new Intent(getActivity(), NitaiDisplayactivity.class);
                i.putExtra("text1",n);
                // The title passed here is the only heading the opened screen gets from this
                // fragment. The string resource supplies only the body text.
                i.putExtra("urlString", "https://audio.iskcondesiretree.com/06_-_More/10_-_Bhajans_and_Kirtans_-_Categories/Pranam_Mantras/Srila_Jagannatha_Pranati/Srila_Jagannatha_Pranati_-_Sung_by_HG_Jai_Sachinanadana_Prabhu_IDT.mp3");
                i.putExtra("actiontitle","Sri Jagannath Pranati");
                startActivityForResult(i, 0);
            }
        });
        btn13.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String n = getString(R.string.panchatattvapranama);
                Intent i = new Intent(getActivity(), NitaiDisplayactivity.class);
                i.putExtra("text1",n);
                // Each title is passed as a literal rather than a resource, so these headings stay
                // the same in every language, while the body text from getString can vary.
                i.putExtra("urlString", "https://audio.iskcondesiretree.com/06_-_More/10_-_Bhajans_and_Kirtans_-_Categories/Pranam_Mantras/Panca-tattva_Maha-mantra/Panca-tattva_Maha-mantra_-_Sung_by_HH_Bhakti_Caru_Swami_IDT.mp3");
                i.putExtra("actiontitle","Sri Panchtattva Mantra");
                startActivityForResult(i, 0);
            }
        });
        // From here the listener's parameter is named v. No handler in this class uses the clicked
        // view; each one identifies its prayer only through the resource and extras it captured.
        btn14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String n = getString(R.string.sambandhadhidevapranama);
                Intent i = new Intent(getActivity(), NitaiDisplayactivity.class);
                i.putExtra("text1",n);
                // Like the others, this address is fixed in code, so changing a recording means
                // changing this string and rebuilding the app.
                i.putExtra("urlString", "https://audio.iskcondesiretree.com/06_-_More/10_-_Bhajans_and_Kirtans_-_Categories/Pranam_Mantras/Sambandhadhideva_Pranama/Sambandhadhideva_Pranama_-_Sung_by_HG_Vaiyasaki_Prabhu_IDT.mp3");
                i.putExtra("actiontitle","Sambandhadhideva pranam");
                startActivityForResult(i, 0);
            }
        });
        btn15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String n = getString(R.string.abhidheyadhidevaPranama);
                Intent i = new Intent(getActivity(), NitaiDisplayactivity.class);
                i.putExtra("text1",n);
                // The prayer text and the audio are chosen separately per button. Nothing here
                // keeps the text resource and the recording in step.
                i.putExtra("urlString", "https://audio.iskcondesiretree.com/06_-_More/10_-_Bhajans_and_Kirtans_-_Categories/Pranam_Mantras/Abhidheyadhideva_Pranama/Abhidheyadhideva_Pranama_-_Sung_by_HG_Jai_Sachinanadana_Prabhu_IDT.mp3");
                i.putExtra("actiontitle","Abhideyadhideva pranam");
                startActivityForResult(i, 0);
            }
        });
        btn16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String n = getString(R.string.prayojanadhidevapranama);
                Intent i = new Intent(getActivity(), NitaiDisplayactivity.class);
                i.putExtra("text1",n);
                // The same three extras again; leaving one out would give the display screen no
                // value under that key.
                i.putExtra("urlString", "https://audio.iskcondesiretree.com/06_-_More/10_-_Bhajans_and_Kirtans_-_Categories/Pranam_Mantras/Prayojanadhideva_Pranama/Prayojanadhideva_Pranama_-_Sung_by_HG_Jai_Sachinanadana_Prabhu_IDT.mp3");
                i.putExtra("actiontitle","Prayojanadhideva pranam");
                startActivityForResult(i, 0);
            }
        });
        btn17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String n = getString(R.string.sriguruvandana);
                Intent i = new Intent(getActivity(), NitaiDisplayactivity.class);
                i.putExtra("text1",n);
                // This recording's path comes from a different collection than the pranam entries
                // above, but it opens the same display screen in the same way.
                i.putExtra("urlString", "https://audio.iskcondesiretree.com/06_-_More/10_-_Bhajans_and_Kirtans_-_Classical_and_Western/Songs_of_the_Vaisnava_Acaryas-02/Songs_of_Vaisnava_Acaryas_-_Sri_Guru_Vandana.mp3");
                i.putExtra("actiontitle", "Sri Guru Vandana");
                startActivityForResult(i, 0);
            }
        });
        // Adding a prayer takes a Button in tab2activity, a field, a lookup and a handler of this
        // same shape. Nothing else in this class lists or counts the buttons.
        btn18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String n = getString(R.string.premadhvani);
                Intent i = new Intent(getActivity(), NitaiDisplayactivity.class);
                i.putExtra("text1",n);
                i.putExtra("urlString", "https://audio.iskcondesiretree.com/03_-_ISKCON_Prabhujis/ISKCON_Prabhujis_-_A_to_J/His_Grace_Aindra_Prabhu/Bhajans/Others/Aindra_Pr_Bhajans_-_Prema_Dhvani.mp3");
                i.putExtra("actiontitle","Prema Dhvani or Pranam Prayers");
                startActivityForResult(i, 0);
            }
        });
        // btn61 is found in the same layout and wired exactly like the numbered buttons before it.
        // It passes the mantra text, its audio address and its title.
        btn61.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String n = getString(R.string.harekrsnamantra);
                Intent i = new Intent(getActivity(), NitaiDisplayactivity.class);
                i.putExtra("text1",n);
                i.putExtra("urlString", "https://audio.iskcondesiretree.com/06_-_More/01_-_ISKCON_Mayapur/2011/2011-01-29_Bhajans_-_Hare_Krishna_Kirtan-02_-_Unknown_ISKCON_Mayapur.mp3");
                i.putExtra("actiontitle","Hare Krishna Mahamantra");
                startActivityForResult(i, 0);
            }
        });

        // The returned view is what the fragment manager places into container. All listeners are
        // already attached, so the buttons respond as soon as the view is shown.
        return rootView;
    }

    /**
     * Adds nothing beyond the superclass call, which this lifecycle override must make or the
     * framework throws SuperNotCalledException.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Only calls up. The fragment plays no audio itself, so there is nothing of its own to stop
     * when it pauses.
     */
    @Override
    public void onPause(){
        super.onPause();
    }

    /**
     * Also only forwards to the superclass, which it must call. The fragment keeps no state that
     * would need restoring on resume.
     */
    public void onResume(){
        super.onResume();
    }

    /**
     * Passes configuration changes up unchanged. Whether rotation recreates this fragment or only
     * notifies it depends on the host activity's manifest settings, not on this method.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
