/*
 * An alert action that does nothing when tapped. It backs the cancel choice of the publish prompt,
 * leaving the publish state as it was.
 */
package com.drarorel.android.cajreader;

import com.drarorel.android.component.alertcontroller.BGAAlertAction;

class NoOpAlertDelegate implements BGAAlertAction.Delegate {

    public final PublishToggleListener owner;

    public NoOpAlertDelegate(PublishToggleListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick() {

    }

}
