/*
 * Repeatedly prompts for an expression and hands each entered text to the debug listener given at
 * construction. Each time Evaluate is chosen the text is sent, then the prompt reopens prefilled
 * with the same text by calling itself again; closing the dialog without Evaluate ends the loop.
 */
package com.belredex.about;

import com.belredex.debug.DebugListener;
import com.belredex.shortcuts.CoreUtils;

import java.util.Optional;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.image.Image;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Priority;
import javafx.stage.Stage;

public class ExpressionDialog {

    private DebugListener session = null;

    public ExpressionDialog(final DebugListener session) {
        this.session = session;
    }

    /**
     * The expression argument is only the initial text of the input area and may be edited before
     * evaluation.
     */
    public void promptExpression(String expression) {

        Alert alert = new Alert(Alert.AlertType.NONE);
        alert.setTitle("BelreDex (Community Version)");
        alert.getDialogPane().setPrefWidth(400);
        alert.getDialogPane().setStyle(CoreUtils.settings.getDialogStyle());
        Stage alertStage = (Stage) alert.getDialogPane().getScene().getWindow();
        alertStage.getIcons().add(new Image(ClassLoader.getSystemResourceAsStream("coreicon" + CoreUtils.settings.getIconSuffix())));
        Label expressionLabel = new Label("Enter expression:");
        TextArea textArea = new TextArea(expression);
        textArea.setMaxHeight(300);
        GridPane.setVgrow(textArea, Priority.ALWAYS);
        GridPane.setHgrow(textArea, Priority.ALWAYS);

        GridPane tgp = new GridPane();
        tgp.add(expressionLabel, 0, 0);
        tgp.add(textArea, 0, 1);
        alert.getDialogPane().setContent(tgp);

        ButtonType buttonTypeOk = new ButtonType("Evaluate");
        alert.getButtonTypes().setAll(buttonTypeOk);

        // Any response other than the Evaluate button, such as an empty one when the window is
        // closed, ends the prompt without evaluating.
        Optional response = alert.showAndWait();
        if (response.isPresent() && response.get() == buttonTypeOk) {
            // Evaluation text is sent through onEvaluate before the prompt reopens.
            session.onEvaluate(textArea.getText());
            promptExpression(textArea.getText());
        }
    }
}
