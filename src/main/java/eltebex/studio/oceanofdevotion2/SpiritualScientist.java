/*
 * Shows a fixed list of forty tappable text rows and, for each row, opens a PDF viewer activity on
 * one remotely hosted document. onCreate inflates the layout and sets up the action bar. It then
 * binds every field to a layout view by id and gives each view its own click listener. Each
 * listener builds an explicit Intent for PDFviewer, puts the document address in a string extra
 * under the key "url", and starts it; no other data passes between the two activities. What a row
 * opens depends only on the pairing of a view id with a hard-coded address, and that pairing is
 * split across two places in onCreate.
 */
package eltebex.studio.oceanofdevotion2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Keeps no state besides the view references, and onCreate only hands the saved bundle to super,
 * so a recreated instance (after rotation, for example) rebuilds the whole list and its listeners
 * from scratch.
 */
public class SpiritualScientist extends AppCompatActivity {

    /**
     * Package-private references to the forty rows. Each is assigned once in onCreate and used
     * there only to attach its listener; a field given no lookup would still be null when its
     * listener is set, and that call would throw NullPointerException.
     */
    TextView certainRiseFromFearToHope,prisonerOfSuccess,festivalOfFreedom,alcoHell,alcoholismShopaholismAndHolism
            ,allLifeIsPrecious,areWeMakersOfDestiny,areYouCentrifugalOrCentripetal,artificialRains,atheisticFanaticism,
            attractTheAllAttractive,badHabitsCausesCures,beCoolDrawEnergy,becomeAPositiveThinker,boundToBeFree,casteSystem,
            celebrateKrishnaConsciousness,consumedByConsumerism,cosmicSpecialness,cricketMania,cricketOfLife,danger,
            deathReminderOfEternalLife,destroyRavana,directQuestForHappinessInwards,directingYourDestinyDespiteSetback,
            dontBeatWatchdog,dontLegaliseDisease,evolutionTSS,faith,faithfulHeartJoyfulHeart,fatalFat,fearToHope,
            ferociouslyBeautiful,festivalOfLightsIlluminateHeart,fillTheEmptyHeart,foolosophy,freedomDoomsFreeWill,
            fromMoralityToSpirituality,fromRavanaOfLustToRamsetuOfLove;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before anything else so AppCompat can install its delegate; the layout and
        // action bar calls below depend on it.
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call; otherwise every lookup returns
        // null and the first setOnClickListener throws.
        setContentView(R.layout.activity_spiritual_scientist);

        // Relies on the activity's theme providing an action bar: getSupportActionBar returns null
        // when the theme has none, and the setTitle call would then throw NullPointerException.
        ActionBar mActionBar = getSupportActionBar();
        // Sets the title in code, so it takes the place of any label the activity would otherwise
        // show.
        mActionBar.setTitle("Spiritual Scientist");
        mActionBar.setDisplayShowHomeEnabled(true);
        // Shows the Up arrow; a tap on it reaches the activity as an options-item selection with
        // the id android.R.id.home.
        mActionBar.setDisplayHomeAsUpEnabled(true);

        // Each cast assumes the widget behind the id is a TextView or a subclass; any other widget
        // type there fails with ClassCastException while the screen opens. The ids spell out the
        // row position, so id one is the first row and fourty the fortieth.
        certainRiseFromFearToHope = (TextView) findViewById(R.id.one);
        // The binding here, not the order of the field declarations, decides which row a field
        // stands for: festivalOfFreedom is declared third but bound to id two, and
        // prisonerOfSuccess is declared second but bound to id three.
        festivalOfFreedom = (TextView) findViewById(R.id.two);
        prisonerOfSuccess = (TextView) findViewById(R.id.three);
        alcoHell = (TextView) findViewById(R.id.four);
        alcoholismShopaholismAndHolism = (TextView) findViewById(R.id.five);
        allLifeIsPrecious = (TextView) findViewById(R.id.six);
        areWeMakersOfDestiny = (TextView) findViewById(R.id.seven);
        areYouCentrifugalOrCentripetal = (TextView) findViewById(R.id.eight);
        artificialRains = (TextView) findViewById(R.id.nine);
        atheisticFanaticism = (TextView) findViewById(R.id.ten);
        attractTheAllAttractive = (TextView) findViewById(R.id.elevan);
        badHabitsCausesCures = (TextView) findViewById(R.id.tweleve);
        beCoolDrawEnergy = (TextView) findViewById(R.id.thirteen);
        becomeAPositiveThinker = (TextView) findViewById(R.id.fourteen);
        boundToBeFree = (TextView) findViewById(R.id.fiftin);
        casteSystem = (TextView) findViewById(R.id.sixteen);
        celebrateKrishnaConsciousness = (TextView) findViewById(R.id.seventeen);
        consumedByConsumerism = (TextView) findViewById(R.id.eighteen);
        cosmicSpecialness = (TextView) findViewById(R.id.nineteen);
        cricketMania = (TextView) findViewById(R.id.twenty);
        cricketOfLife = (TextView) findViewById(R.id.twenty1);
        danger = (TextView) findViewById(R.id.twenty2);
        deathReminderOfEternalLife = (TextView) findViewById(R.id.twenty3);
        destroyRavana = (TextView) findViewById(R.id.twenty4);
        directQuestForHappinessInwards = (TextView) findViewById(R.id.twenty5);
        directingYourDestinyDespiteSetback = (TextView) findViewById(R.id.twenty6);
        dontBeatWatchdog = (TextView) findViewById(R.id.twenty7);
        dontLegaliseDisease = (TextView) findViewById(R.id.twenty8);
        evolutionTSS = (TextView) findViewById(R.id.twenty9);
        faith = (TextView) findViewById(R.id.thirty);
        faithfulHeartJoyfulHeart = (TextView) findViewById(R.id.thirty1);
        fatalFat = (TextView) findViewById(R.id.thirty2);
        fearToHope = (TextView) findViewById(R.id.thirty3);
        ferociouslyBeautiful = (TextView) findViewById(R.id.thirty4);
        festivalOfLightsIlluminateHeart = (TextView) findViewById(R.id.thirty5);
        fillTheEmptyHeart = (TextView) findViewById(R.id.thirty6);
        foolosophy = (TextView) findViewById(R.id.thirty7);
        freedomDoomsFreeWill = (TextView) findViewById(R.id.thirty8);
        fromMoralityToSpirituality = (TextView) findViewById(R.id.thirty9);
        // Lookups, fields and listeners correspond one to one; a new row needs a field, a lookup
        // with its layout id here, and a listener below.
        fromRavanaOfLustToRamsetuOfLove = (TextView) findViewById(R.id.fourty);

        // Each row gets its own anonymous listener holding only the implicit reference to this
        // activity and a constant address; the clicked View passed in is never read, so the
        // address is fixed by which view the listener was attached to.
        certainRiseFromFearToHope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The explicit class makes the Intent resolve only to PDFviewer in this app. The
                // application context here supplies just the package name; startActivity itself is
                // called on the enclosing activity, so no FLAG_ACTIVITY_NEW_TASK is needed.
                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                // The address travels as a plain String extra under the key "url", so the
                // receiving side has to read that exact key. The text is forwarded exactly as
                // written; nothing here encodes or checks it.
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_A_certain_rise_from_fear_to_hope.pdf");
                // startActivity returns at once and the viewer comes up after this click handler
                // has finished, so nothing here waits on the document.
                startActivity(intent);
            }
        });

        // Second row (id two). Its address, like every other, is written out in full rather than
        // built from a shared prefix, so a change to the host has to be repeated in all forty
        // listeners.
        festivalOfFreedom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_A_festival_of_freedom.pdf");
                startActivity(intent);
            }
        });

        prisonerOfSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_A_Prisoner_of_Success.pdf");
                startActivity(intent);
            }
        });

        alcoHell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Alco_hell.pdf");
                startActivity(intent);
            }
        });

        alcoholismShopaholismAndHolism.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Alcoholism_shopaholism_and_holism.pdf");
                startActivity(intent);
            }
        });

        // Setting a click listener also marks the TextView clickable, so each row responds to taps
        // even if the layout does not declare it clickable.
        allLifeIsPrecious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_All_life_is_precious_including_yiur_own.pdf");
                startActivity(intent);
            }
        });

        areWeMakersOfDestiny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Are_we_makers_of_destiny.pdf");
                startActivity(intent);
            }
        });

        areYouCentrifugalOrCentripetal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Are_you_centrifugal_or_centripetal.pdf");
                startActivity(intent);
            }
        });

        artificialRains.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Artificial_rains.pdf");
                startActivity(intent);
            }
        });

        atheisticFanaticism.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Atheistic_fanaticism.pdf");
                startActivity(intent);
            }
        });

        attractTheAllAttractive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Attract_the_all_attractive.pdf");
                startActivity(intent);
            }
        });

        // The Intent carries no flags and no data URI, only the extra, so the explicit class alone
        // chooses the target.
        badHabitsCausesCures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Bad_habits_causes_cures.pdf");
                startActivity(intent);
            }
        });

        beCoolDrawEnergy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Be_cool_draw_energy_from_spiritual_devotion.pdf");
                startActivity(intent);
            }
        });

        becomeAPositiveThinker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Become_a_positive_thinker.pdf");
                startActivity(intent);
            }
        });

        // setOnClickListener replaces any listener already on a view rather than adding one, so
        // registering boundToBeFree a second time would silently drop this handler.
        boundToBeFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Bound_To_Be_Free.pdf");
                startActivity(intent);
            }
        });

        casteSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Caste_system.pdf");
                startActivity(intent);
            }
        });

        celebrateKrishnaConsciousness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Celebrate_the_spirit_of_Krishna_consciousness.pdf");
                startActivity(intent);
            }
        });

        // Registration order has no effect at runtime: each call only stores a listener on its own
        // view, and the listeners share nothing.
        consumedByConsumerism.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Consumed_by_consumerism.pdf");
                startActivity(intent);
            }
        });

        cosmicSpecialness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Cosmic_specialness.pdf");
                startActivity(intent);
            }
        });

        cricketMania.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Cricket_Mania.pdf");
                startActivity(intent);
            }
        });

        cricketOfLife.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Cricket_of_life.pdf");
                startActivity(intent);
            }
        });

        danger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_D-anger.pdf");
                startActivity(intent);
            }
        });

        deathReminderOfEternalLife.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Death_a_reminder_of_eternal_life_protected.pdf");
                startActivity(intent);
            }
        });

        // Destroying the activity discards these listeners together with their views; the next
        // onCreate attaches fresh ones.
        destroyRavana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Destory_ravana.pdf");
                startActivity(intent);
            }
        });

        directQuestForHappinessInwards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Direct_the_quest_for_happiness_inwards.pdf");
                startActivity(intent);
            }
        });

        directingYourDestinyDespiteSetback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Directing_your_destiny_despite_the_setback.pdf");
                startActivity(intent);
            }
        });

        dontBeatWatchdog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                // %27 is the percent-encoded apostrophe; since the string is forwarded verbatim,
                // this encoded form is exactly what the viewer receives.
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Don%27t_beat_watchdog.pdf");
                startActivity(intent);
            }
        });

        dontLegaliseDisease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Don%27t_legalise_disease.pdf");
                startActivity(intent);
            }
        });

        evolutionTSS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Evolution_TSS.pdf");
                startActivity(intent);
            }
        });

        // Nothing here checks that the document exists or that the network is up; a failed fetch
        // can only surface in PDFviewer after this handler has returned.
        faith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Faith.pdf");
                startActivity(intent);
            }
        });

        faithfulHeartJoyfulHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Faithful_heart_joy_ful_heart.pdf");
                startActivity(intent);
            }
        });

        fatalFat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Fatal_Fat.pdf");
                startActivity(intent);
            }
        });

        // Bound to id thirty3; despite the similar name it is a different row from
        // certainRiseFromFearToHope at id one, and the two open different documents.
        fearToHope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Fear_to_hope.pdf");
                startActivity(intent);
            }
        });

        ferociouslyBeautiful.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Ferociously_beautiful.pdf");
                startActivity(intent);
            }
        });

        festivalOfLightsIlluminateHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Festival_of_lights_to_Illuminate_your_heart.pdf");
                startActivity(intent);
            }
        });

        // Click handlers run on the main thread; this one only builds an Intent and starts an
        // activity, doing no network or file work itself.
        fillTheEmptyHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Fill_the_Empty_Heart.pdf");
                startActivity(intent);
            }
        });

        foolosophy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Foolosophy.pdf");
                startActivity(intent);
            }
        });

        freedomDoomsFreeWill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_Freedom_Dooms_Free_Will.pdf");
                startActivity(intent);
            }
        });

        // getApplicationContext is called when the row is tapped, not when the listener is
        // registered, so each click builds its Intent afresh.
        fromMoralityToSpirituality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_From_morality_to_spirituality.pdf");
                startActivity(intent);
            }
        });

        // Last of the forty rows, bound to id fourty above; the view id, the field and the address
        // together make up an entry, and only their placement in this method keeps them together.
        fromRavanaOfLustToRamsetuOfLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),PDFviewer.class);
                intent.putExtra("url","https://ebooks.iskcondesiretree.com/pdf/Spiritual_Scientist/Spiritual_Scientist_-_From_the_ravana_of_lust_to_the_ramsetu_of_love.pdf");
                startActivity(intent);
            }
        });

    }
}
