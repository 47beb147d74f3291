package com.belredex.about;

import java.awt.Desktop;
import java.net.URI;

import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Log;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.layout.GridPane;
import javafx.scene.text.Font;
import javafx.scene.text.TextAlignment;
import javafx.stage.Stage;

public class AboutDialog {

    public void show() {

        // Type NONE gives the alert no buttons of its own, so the only button is the one set
        // further down.
        Alert alert = new Alert(Alert.AlertType.NONE);
        alert.setTitle("BelreDex (Community Version)");
        alert.getDialogPane().setPrefWidth(400);
        // The dialog pane's window is the stage the alert creates for itself, which is what lets
        // the icon be set on it.
        Stage alertStage = (Stage) alert.getDialogPane().getScene().getWindow();
        alert.getDialogPane().setStyle(CoreUtils.settings.getDialogStyle());

        // The icon is looked up on the system class path by a fixed base name plus the suffix from
        // the settings.
        alertStage.getIcons().add(new Image(ClassLoader.getSystemResource("coreicon" + CoreUtils.settings.getIconSuffix()).toExternalForm()));

        Label heading = new Label("BelreDex (Community Version)");
        heading.setTextAlignment(TextAlignment.CENTER);
        heading.setFont(new Font(20));

        Label note = new Label(
                "Warning: This computer program is protected by copyright law and\ninternational treaties. "
                + "Unauthorized reproduction or distribution of this\nprogram, or any portion of it, may result "
                + "in severe civil and criminal\npenalties, and will be prosecuted to the maximum extent "
                + "possible under\nlaw.");

        note.setFont(new Font(10.0));
        note.setTextAlignment(TextAlignment.JUSTIFY);

        Hyperlink licenseLink = new Hyperlink();
        licenseLink.setText("License: BelreDex Community Version");
        // Each link opens its page through the desktop browser; any failure, such as a malformed
        // URI or a desktop without browse support, is only logged and the dialog stays open.
        licenseLink.setOnAction(action -> {
            try {
                Desktop.getDesktop().browse(new URI("https://vendor.example/BelreDex_Community_Version_EULA.html"));
            } catch (Exception ex) {
                Log.logException(ex);
            }
        });

        Hyperlink privacyLink = new Hyperlink();
        privacyLink.setText("Read: Privacy Policy");
        privacyLink.setOnAction(action -> {
            try {
                Desktop.getDesktop().browse(new URI("https://vendor.example/privacy-policy.html"));
            } catch (Exception ex) {
                Log.logException(ex);
            }
        });

        Hyperlink urlLink = new Hyperlink();
        urlLink.setText("Website: https://vendor.example");
        urlLink.setOnAction(action -> {
            try {
                Desktop.getDesktop().browse(new URI("https://vendor.example"));
            } catch (Exception ex) {
                Log.logException(ex);
            }
        });

        Hyperlink tppLink = new Hyperlink();
        tppLink.setText("Third party licenses");
        tppLink.setOnAction(action -> {
            try {
                Desktop.getDesktop().browse(new URI("https://vendor.example/tpp_licenses.html"));
            } catch (Exception ex) {
                Log.logException(ex);
            }
        });

        Label version = new Label("Version: 1.0.0");
        Label copyright = new Label("© 2023 Alex Sample. All rights reserved.");
        copyright.setTextAlignment(TextAlignment.CENTER);

        GridPane gp = new GridPane();
        gp.setHgap(10);
        gp.setAlignment(Pos.CENTER);
        gp.setVgap(10);
        gp.setPadding(new Insets(20, 20, 20, 20));

        gp.add(heading, 0, 0);
        gp.add(licenseLink, 0, 2);
        gp.add(privacyLink, 0, 3);
        gp.add(tppLink, 0, 4);
        gp.add(urlLink, 0, 5);
        gp.add(version, 0, 6);
        gp.add(copyright, 0, 7);
        gp.add(note, 0, 9);
        alert.getDialogPane().setContent(gp);
        alert.setWidth(500);
        // CANCEL_CLOSE marks the only button as the cancel button, which also lets the window's
        // own close control dismiss the alert.
        ButtonType buttonTypeOk = new ButtonType("Close", ButtonBar.ButtonData.CANCEL_CLOSE);
        alert.getButtonTypes().setAll(buttonTypeOk);
        // Blocks the caller until the dialog closes; the result is ignored because closing is the
        // only outcome.
        alert.showAndWait();
    }
}
