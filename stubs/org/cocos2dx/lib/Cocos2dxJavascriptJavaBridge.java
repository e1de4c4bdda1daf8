// STAND-IN for the Cocos2d-x engine's Cocos2dxJavascriptJavaBridge: keeps, in order, each script it is asked to evaluate.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    private static final List<String> evaluated = new ArrayList<String>();

    public static void evalString(String script) {
        synchronized (evaluated) {
            evaluated.add(script);
        }
    }

    public static List<String> getEvaluated() {
        synchronized (evaluated) {
            return new ArrayList<String>(evaluated);
        }
    }
}
