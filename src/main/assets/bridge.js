// Page side of the native bridge, injected by WEBUIWebViewClient after every page load.
// Whole-line comments are stripped and lines are joined, so every statement ends with a semicolon.
// A page calls AKJSBridge.call('event.info.device', {}, function (result) { ... });
// the native side answers through _executeCallbackFromNative and sends onResume/onPause
// through _sendEventFromNative to listeners added with AKJSBridge.on(name, fn).
(function () {
    if (window.AKJSBridge) {
        return;
    }
    var callbacks = {};
    var listeners = {};
    var seq = 0;
    window.AKJSBridge = {
        call: function (method, params, callback) {
            var name = '';
            if (typeof callback === 'function') {
                seq = seq + 1;
                name = 'akcb_' + seq + '_' + new Date().getTime();
                callbacks[name] = callback;
            }
            prompt(JSON.stringify({method: method, callback: name, params: params || {}}));
        },
        on: function (event, listener) {
            if (!listeners[event]) {
                listeners[event] = [];
            }
            listeners[event].push(listener);
        },
        _executeCallbackFromNative: function (name, data) {
            var callback = callbacks[name];
            if (!callback) {
                return;
            }
            delete callbacks[name];
            var result = data;
            try {
                result = JSON.parse(data);
            } catch (e) {
                result = data;
            }
            callback(result);
        },
        _sendEventFromNative: function (event) {
            var list = listeners[event] || [];
            for (var i = 0; i < list.length; i++) {
                list[i](event);
            }
        }
    };
})();
