/*
 * Builds the Help menu. One item opens the about dialog, and the others pass a mail address or a
 * web address to the desktop's default mail client or browser through java.awt.Desktop.
 */
package com.belredex.menu;

import static com.belredex.shortcuts.CoreUtils.createIcon;

import com.belredex.about.AboutDialog;

import java.awt.Desktop;
import java.net.URI;

import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;

public class HelpMenu extends Menu {

    public HelpMenu() {
        super("Help");

        MenuItem about = new MenuItem("About Kestrel Studio", createIcon("coreicon_about"));
        MenuItem email = new MenuItem("Send an email");
        MenuItem faq = new MenuItem("Frequently asked questions");
        MenuItem belreDex = new MenuItem("Visit Kestrel Studio website");

        about.setOnAction(e -> new AboutDialog().show());

        email.setOnAction(e -> {
            Desktop desktop = Desktop.getDesktop();
            // A mail client is only launched when the desktop reports MAIL support; otherwise the
            // click does nothing.
            if (desktop.isSupported(Desktop.Action.MAIL)) {
                try {
                    desktop.mail(new URI("mailto:support@kestrelstudio.example"));
                } catch (Exception ex) {
                }
            }
        });

        faq.setOnAction(e -> {
            try {
                Desktop.getDesktop().browse(new URI("https://kestrelstudio.example/help.html"));
            } catch (Exception ignore) {
            }
        });

        belreDex.setOnAction(e -> {
            try {
                Desktop.getDesktop().browse(new URI("https://kestrelstudio.example"));
            } catch (Exception ignore) {
            }
        });

        // The about item comes first, then mail, help page and website.
        getItems().addAll(about, email, faq, belreDex);
    }
}
