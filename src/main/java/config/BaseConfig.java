package config;

import kotlin.jvm.internal.Lambda;

public abstract class BaseConfig extends Lambda {
    public BaseConfig() {
        // Every subclass reaches ServiceBase with the fixed argument 0.
        super(0);
    }
}
