/*
 * Open button handler of the Wiktionary dialog: it opens the Wiktionary page for the term in the
 * learn fragment's tv2KanaNumber view.
 */
package com.selnolio.kanjiotd;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenWiktionaryDialogListener implements DialogInterface.OnClickListener {

    final WiktionaryClickListener dialogOwner;

    OpenWiktionaryDialogListener(WiktionaryClickListener dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Trimming keeps surrounding whitespace out of the page name.
        String term = dialogOwner.fragment.tv2KanaNumber.getText().toString().trim();

        // ACTION_VIEW lets the system choose which app opens the page.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://en.wiktionary.org/wiki/" + term
        ));
        dialogOwner.fragment.getActivity().startActivity(browserIntent);
    }
}
