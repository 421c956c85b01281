package symantec.dti;

/** An event a control offers to the designer, with the parameters of its handler. */
public class EventInfo {
    public String name;
    public String handler;
    public String event_id;
    public EventParamInfo params[];

    public EventInfo(String name, String handler, String event_id, EventParamInfo params[]) {
        this.name = name;
        this.handler = handler;
        this.event_id = event_id;
        this.params = params;
    }
}
