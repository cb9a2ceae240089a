/*
 * When the dialog's open button is pressed, opens the Wiktionary page for the detail fragment's
 * kanji character. It uses a view intent that another app or the browser handles.
 */
package com.selnolio.kanjiotd;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class WiktionaryOpenListener implements DialogInterface.OnClickListener {
    final WiktionaryDialogClickListener dialog;

    WiktionaryOpenListener(WiktionaryDialogClickListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Trimming keeps surrounding whitespace out of the page path appended to the URL.
        String uri = this.dialog.fragment.kanjiData.getCharacter().trim();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://en.wiktionary.org/wiki/" + uri));
        this.dialog.fragment.getActivity().startActivity(intent);
    }
}
