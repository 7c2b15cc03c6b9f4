// Stand-in for the Tencent Cloud real-time speech recognition SDK (AAI): recognition engines.
package com.tencent.aai.model.type;

public enum EngineModelType {
    EngineModelType16K("16k_0");

    private final String type;

    EngineModelType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
