package com.belredex.c.devtools;

import com.belredex.serializable.CallFrame;
import com.belredex.serializable.JsDebuggerResponse;
import com.belredex.serializable.Params;
import com.belredex.serializable.PropertyDescriptor;
import com.belredex.serializable.ScopeChain;
import com.belredex.serializable.Value;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Log;
import com.neovisionaries.ws.client.ThreadType;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javafx.application.Platform;

/**
 * Handles DevTools protocol messages from the debuggee and forwards them to the client on the FX
 * thread.
 */
public class DevToolsListener extends WebSocketAdapter {

  private DevToolsClient session;
  /**
   * Property responses whose id equals this value have the built-in global names below filtered
   * out.
   */
  private int globalScopeRequestId = 0;
  /**
   * Ids of evaluation requests whose result should be printed; each is removed once printed.
   */
  private List<Integer> pendingIds = new ArrayList<>();
  private List<String> builtinNames = Arrays.asList(
    "global", "process", "JSON", "Math", "console", "Intl", "Reflect", "Atomics", "WebAssembly", 
    "Infinity", "NaN", "undefined", "Symbol(Symbol.toStringTag)");

  public DevToolsListener(DevToolsClient session) {
    this.session = session;
  }

  @Override
  public void onTextMessage(WebSocket websocket, String text) {
    try {
      // Parsing happens on the WebSocket thread, and only the handling is moved to the FX thread.
      // A message that does not fit JsDebuggerResponse goes to the fallback path in the catch
      // block.
      JsDebuggerResponse dbgResponse = CoreUtils.getObjectMapper().readValue(text, JsDebuggerResponse.class);
      // Frames are cleared on resume so stale frames are not shown while the program runs. This is
      // done here, so the view's clearing is queued before the next pause is handled; queued from
      // the FX thread it could come after a quick step's pause and wipe it.
      if ("Debugger.resumed".equals(dbgResponse.getMethod())) {
        session.clearCallFrames();
      }
      Platform.runLater(() -> {
        if (dbgResponse.getMethod() != null) {
          if (dbgResponse.getMethod().equals("Debugger.scriptParsed")) {
            if (dbgResponse.getParams() != null 
              && dbgResponse.getParams().getScriptId() != null
              && dbgResponse.getParams().getUrl() != null) {
              session.onScriptParsed(
                dbgResponse.getParams().getUrl(), dbgResponse.getParams().getScriptId());
            }
          } else if (dbgResponse.getMethod().equals("Debugger.paused")) {
            Params params = dbgResponse.getParams();
            // The pause at the first statement is resumed right away, so only real breakpoints or
            // steps stop the program.
            if (params != null && "Break on start".equalsIgnoreCase(params.getReason())) {
              session.resume();
            } else if (params != null && params.getCallFrames() != null) {
              List<CallFrame> callFrames = params.getCallFrames();
              // The top frame gives the paused location.
              // An empty frame list throws inside runLater and is not caught here.
              String pausedScriptId = callFrames.get(0).getLocation().getScriptId();
              Integer line = callFrames.get(0).getLocation().getLineNumber();
              session.onPaused(pausedScriptId, line.intValue());
              for (CallFrame frame : callFrames) {
                String scriptId = frame.getLocation().getScriptId();
                Integer lineNumber = frame.getLocation().getLineNumber();
                String thisObjectId = frame.getThisObject().getObjectId();
                // The first two scopes are shown, each labelled by its type, since the order
                // differs by frame; a frame with fewer than two scopes throws.
                ScopeChain firstScope = frame.getScopeChain().get(0);
                ScopeChain secondScope = frame.getScopeChain().get(1);
                String localObjectId = firstScope.getObject().getObjectId();
                String globalObjectId = secondScope.getObject().getObjectId();
                session.addCallFrame(scriptId, lineNumber, thisObjectId, localObjectId, globalObjectId, frame.getCallFrameId(),
                  firstScope.getType(), secondScope.getType());
              }
              // After the frames are stored, properties are requested so the variable view refills
              // at the new pause.
              session.requestProperties(null, true, null, null);
            }
          }
        } else if (dbgResponse.getResult() != null) {
          // The reply to a setBreakpoint request carries the ID to remove the breakpoint by.
          if (dbgResponse.getResult().getBreakpointId() != null) {
            session.setBreakpointId(dbgResponse.getId(), dbgResponse.getResult().getBreakpointId());
          }
          List<PropertyDescriptor> props = dbgResponse.getResult().getEntries();
          if (props != null) {
            // Responses without a method are treated as property results. A null id throws when it
            // is compared with globalScopeRequestId.
            Integer id = dbgResponse.getId();
            for (PropertyDescriptor prop : props) {
              String name = prop.getName();
              Value v = prop.getValue();
              // Function-valued properties are never listed.
              if (v != null && !"function".equals(v.getType())) {
                // Built-in globals are hidden in the response to the global scope request
                if (id.intValue() != globalScopeRequestId || !builtinNames.contains(name)) {
                  String value = v.getValue();
                  Boolean expandable = true;
                  // Undefined, null and string values are shown as leaves. Arrays show their
                  // description, for example "Array(3)", and other objects show their class name;
                  // all of these except null remain expandable.
                  if ("undefined".equals(v.getType())) {
                    value = "undefined";
                    expandable = false;
                  } else if ("object".equals(v.getType()) && v.getValue() == null && v.getClassName() == null) {
                    value = "null";
                    expandable = false;
                  } else if ("object".equals(v.getType()) && v.getValue() == null && "Array".equals(v.getClassName())) {
                    value = v.getDescription();
                  } else if ("object".equals(v.getType()) && v.getValue() == null && v.getClassName() != null) {
                    value = v.getClassName();
                  } else if ("string".equals(v.getType())) {
                    // A string value x is shown as "x" with quotes.
                    value = "\"" + value + "\"";
                    expandable = false;
                  }
                  session.addVariable(name, value, v.getObjectId(), id, expandable, false);
                }
              }
            }
          }
        }
      });
    } catch (Exception e) {
      Log.debug(e);
      try {
        // Fall back to a plain evaluation result for requests that were tracked
        Map<String, Object> debugResponse = CoreUtils.getObjectMapper().readValue(text, Map.class);
        // Expects the shape {"id":n,"result":{"result":{"value":...}}}. Any missing level throws
        // and is only logged.
        Integer id = Integer.valueOf(String.valueOf(debugResponse.get("id")));
        Map<String, Object> result0 = (Map<String, Object>)debugResponse.get("result");
        Map<String, Object> result1 = (Map<String, Object>)result0.get("result");
        if (pendingIds.contains(id)) {
          // An object has no value and is printed by its description; with neither, "undefined".
          session.print(String.valueOf(result1.get("value") != null ? result1.get("value") : result1.getOrDefault("description", "undefined")));
          pendingIds.remove(id);
        }
      } catch (Exception e2) {
        Log.debug(e2);
      }
    }
  }

  @Override
  public void onTextMessage(WebSocket websocket, byte[] binary) {
    // Received a text message.
  }

  @Override
  public void onBinaryMessage(WebSocket websocket, byte[] binary) {
    // Received a binary message.
  }

  @Override
  public void onSendingFrame(WebSocket websocket, WebSocketFrame frame) {
    // About to send a frame.
  }

  @Override
  public void onFrameSent(WebSocket websocket, WebSocketFrame frame) {
    // A frame has been sent.
  }

  @Override
  public void onFrameUnsent(WebSocket websocket, WebSocketFrame frame) {
    // failed to send.
  }

  @Override
  public void onError(WebSocket websocket, WebSocketException cause) {
    // An error occurred.
  }

  @Override
  public void onFrameError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) {
    // An error occurred while reading a frame.
  }

  @Override
  public void onMessageError(WebSocket websocket, WebSocketException cause, List<WebSocketFrame> frames) {
    // An error occurred while composing a message.
  }

  @Override
  public void onMessageDecompressionError(WebSocket websocket, WebSocketException cause, byte[] compressed) {
    // An error occurred during decompression of a compressed message.
  }

  @Override
  public void onTextMessageError(WebSocket websocket, WebSocketException cause, byte[] data) {

    // An error occurred during composing a text message or converting
    // the message to a UTF-8 string.
  }

  @Override
  public void onSendError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) {
    // An error occurred while sending a frame.
  }

  @Override
  public void onUnexpectedError(WebSocket websocket, WebSocketException cause) {
    // An unexpected error occurred.
  }

  @Override
  public void handleCallbackError(WebSocket websocket, Throwable cause) {
    // A callback method threw an uncaught Throwable.
  }

  @Override
  public void onSendingHandshake(WebSocket websocket, String requestLine, List<String[]> headers) {
    // About to send an opening handshake.
  }

  @Override
  public void onThreadCreated(WebSocket websocket, ThreadType threadType, Thread thread) {
    // A thread has just been created.
  }

  @Override
  public void onThreadStarted(WebSocket websocket, ThreadType threadType, Thread thread) {
    // A thread has just started.
  }

  @Override
  public void onThreadStopping(WebSocket websocket, ThreadType threadType, Thread thread) {
    // A thread is about to stop.
  }

  @Override
  public void onStateChanged(WebSocket websocket, WebSocketState newState) {
    // The state of the WebSocket has been changed.
  }

  @Override
  public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
    // A WebSocket connection was successfully established.
  }

  @Override
  public void onConnectError(WebSocket websocket, WebSocketException exception) {
    // A WebSocket connection could not be established.
  }

  @Override
  public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {
    // The existing WebSocket connection has been closed.
  }

  @Override
  public void onFrame(WebSocket websocket, WebSocketFrame frame) {
    // A frame was received.
  }

  @Override
  public void onContinuationFrame(WebSocket websocket, WebSocketFrame frame) {
    // A continuation frame was received.
  }

  @Override
  public void onTextFrame(WebSocket websocket, WebSocketFrame frame) {
    // A text frame was received.
  }

  @Override
  public void onBinaryFrame(WebSocket websocket, WebSocketFrame frame) {
    // A binary frame was received.
  }

  @Override
  public void onCloseFrame(WebSocket websocket, WebSocketFrame frame) {
    // A close frame was received.
  }

  @Override
  public void onPingFrame(WebSocket websocket, WebSocketFrame frame) {
    // A ping frame was received.
  }

  @Override
  public void onPongFrame(WebSocket websocket, WebSocketFrame frame) {
    // A pong frame was received.
  }

  public void setGlobalScopeRequestId(int globalScopeRequestId) {
    this.globalScopeRequestId = globalScopeRequestId;
  }

  /**
   * The id must be registered before its response arrives, or the result is not printed.
   */
  public void trackId(Integer id) {
    this.pendingIds.add(id);
  }

  public int getGlobalScopeRequestId() {
    return globalScopeRequestId;
  }

}
