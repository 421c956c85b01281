package symantec.dti;

/** One parameter of an event handler: its type, the event field it comes from, its name, and whether it is cast from that field. */
public class EventParamInfo {
    public String type;
    public String source;
    public String name;
    public boolean cast;

    public EventParamInfo(String type, String source, String name, boolean cast) {
        this.type = type;
        this.source = source;
        this.name = name;
        this.cast = cast;
    }
}
