/*
 * Carries a Unity callback's method name and its one string argument, which the plug-in hands to
 * UnitySendMessage.
 */
package com.evvolia.funirome.data;

public class CallUnityFunctionStringParamObject {
	private String callbackFuncName;
	private String stringParam;

	public String getCallbackFuncName() {
		return callbackFuncName;
	}

	public void setCallbackFuncName(String callbackFuncName) {
		this.callbackFuncName = callbackFuncName;
	}

	public String getStringParam() {
		return stringParam;
	}

	public void setStringParam(String stringParam) {
		this.stringParam = stringParam;
	}
}
