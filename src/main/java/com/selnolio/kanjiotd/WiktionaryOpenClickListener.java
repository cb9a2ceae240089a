/*
 * Opens a Wiktionary page for the kanji text shown in the owner's fragment by sending a view
 * intent from that fragment's activity.
 */
package com.selnolio.kanjiotd;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class WiktionaryOpenClickListener implements DialogInterface.OnClickListener
{
    final LearnKanjiWiktionaryClickListener owner;

    WiktionaryOpenClickListener(LearnKanjiWiktionaryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface d, int w) {

        // Trimming keeps surrounding whitespace out of the page name appended to the address.
        String word = owner.fragment.tv2Kanji.getText().toString().trim();

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://en.wiktionary.org/wiki/" + word));

        // ACTION_VIEW lets the system pick an app that can show the address, such as a browser.
        owner.fragment.getActivity().startActivity(i);
    }
}
