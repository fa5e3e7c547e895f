// Stand-in for Cordova 2.x's cordova.js: cordova.exec calls the plug-in through the web view's
// JavaScript interface, and the web view answers through cordova.callbackFromNative.
var cordova = {
    callbacks: {},
    nextId: 0,
    exec: function (success, fail, service, action, args) {
        var callbackId = service + cordova.nextId++;
        cordova.callbacks[callbackId] = { success: success, fail: fail };
        cordovaNative.exec(service, action, callbackId, JSON.stringify(args || []));
    },
    // status is PluginResult.Status's ordinal: 1 is OK.
    callbackFromNative: function (callbackId, status, message, keepCallback) {
        var callback = cordova.callbacks[callbackId];
        if (!callback) return;
        var handler = status == 1 ? callback.success : callback.fail;
        if (handler) handler(message);
        if (!keepCallback) delete cordova.callbacks[callbackId];
    }
};
