package eltebex.studio.oceanofdevotion2;

import android.os.Bundle;

/**
 * Person screen: the Nimbarkacharya screen showing this name in text1.
 */
public class Rambhadracharya extends Nimbarkacharya {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        et.setText(R.string.Rambhadracharya);
    }
}
