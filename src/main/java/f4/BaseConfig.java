package f4;

import bb.ServiceBase;

public abstract class BaseConfig extends ServiceBase {
    public BaseConfig() {
        // Every subclass reaches ServiceBase with the fixed argument 0.
        super(0);
    }
}
