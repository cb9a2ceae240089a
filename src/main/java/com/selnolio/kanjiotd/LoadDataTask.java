package com.selnolio.kanjiotd;

import android.os.AsyncTask;

import com.selnolio.business.KanjiQuery;

/**
 * Runs KanjiQuery construction off the main thread and produces no result.
 */
class LoadDataTask extends AsyncTask<Void, Void, Void>
{
    @Override
    protected Void doInBackground(Void... voids)
    {
        // Only the constructor's work is wanted; the instance is discarded
        new KanjiQuery(AppKOTD.getInstance().getBaseContext());

        return null;
    }
}
