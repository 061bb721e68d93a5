// Stand-in for the blocks runtime's ActivityStarter: starts an activity for its Action and
// DataUri.
package com.google.devtools.simple.runtime.components.android;

import android.content.Intent;
import android.net.Uri;

public class ActivityStarter {
    private final Form container;
    private String action = Intent.ACTION_MAIN;
    private String dataUri = "";

    public ActivityStarter(Form container) {
        this.container = container;
    }

    public String Action() {
        return action;
    }

    public void Action(String action) {
        this.action = action;
    }

    public String DataUri() {
        return dataUri;
    }

    public void DataUri(String dataUri) {
        this.dataUri = dataUri;
    }

    /**
     * In this stub the intent carries only the action and any data URI, unlike the runtime's
     * ActivityStarter, which also sets the activity's package and class.
     */
    public void StartActivity() {
        Intent intent = new Intent(action);
        if (!dataUri.isEmpty()) {
            intent.setData(Uri.parse(dataUri));
        }
        container.startActivity(intent);
    }
}
