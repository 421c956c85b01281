// Stand-in for the remote front-end server (cqfe) of the rw.* RPC library.
package rw.server;

import java.util.Hashtable;
import java.util.Random;

import rw.gen.CqfeCgiVars;
import rw.gen.CqfeErrorReturn;
import rw.gen.CqfeGetVars1Args;
import rw.gen.CqfeIoReport;
import rw.gen.CqfeSessionIo;
import rw.gen.CqfeSetVars1Args;
import rw.rpc.Packet;
import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;

/**
 * Stand-in for the front-end server (programs "cqfe" and "cqfe1" of
 * RwServer): sessions of name/value variables under a session key. "cqfe"
 * says it is not multithreaded and hands each session to "cqfe1". Setting
 * CQ_LOGIN=yes with CQ_USER_NAME and CQ_PASSWORD logs the session in (a
 * wrong password is refused); getting CQ_NEW_SESSION_KEY opens a new session.
 */
class FrontEnd {

    Hashtable m_Users;
    Hashtable m_Sessions = new Hashtable();
    Random m_Random = new Random();

    FrontEnd(Hashtable users) {
        m_Users = users;
    }

    synchronized String new_session() {
        String key;
        do {
            key = Long.toHexString(m_Random.nextLong() & Long.MAX_VALUE);
        } while (m_Sessions.containsKey(key));
        m_Sessions.put(key, new Hashtable());
        return key;
    }

    synchronized int serve(String prog, int proc, PktInStream in, PktOutStream out) {
        switch (proc) {
            case 30: // cqfe_is_multithreaded_1
                out.put_word(prog.equals("cqfe") ? 0 : 1);
                return 0;
            case 24: // cqfe_select_fe_1
                in.get_string();
                out.put_string("cqfe1");
                return 0;
            case 27: // cqfe_set_vars_1
            case 28: // cqfe_get_vars_1
                CqfeSessionIo io;
                if (proc == 27) {
                    CqfeSetVars1Args a = new CqfeSetVars1Args(null);
                    a.decode(in);
                    io = a.io;
                } else {
                    CqfeGetVars1Args a = new CqfeGetVars1Args(null);
                    a.decode(in);
                    io = a.io;
                }
                CqfeIoReport rep = new CqfeIoReport();
                rep.session_key = io.session_key;
                if (rep.session_key == null || !m_Sessions.containsKey(rep.session_key))
                    rep.session_key = new_session();
                Hashtable vars = (Hashtable) m_Sessions.get(rep.session_key);
                if (proc == 27)
                    set_vars(rep, vars, io.vars);
                else
                    rep.vars = get_vars(vars, io.vars);
                rep.num_errors = rep.error_desc == null ? 0 : rep.error_desc.length;
                out.put_word(1);
                rep.encode(out);
                return 0;
        }
        return Packet.COM_BAD_PROCEDURE;
    }

    void set_vars(CqfeIoReport rep, Hashtable vars, CqfeCgiVars list) {
        Hashtable sent = new Hashtable();
        for (CqfeCgiVars v = list; v != null; v = v.next)
            sent.put(v.name, v.value == null ? "" : v.value);
        if ("yes".equals(sent.get("CQ_LOGIN"))) {
            String user = (String) sent.get("CQ_USER_NAME");
            Object pw = user == null ? null : m_Users.get(user);
            if (pw == null || !pw.equals(sent.get("CQ_PASSWORD"))) {
                CqfeErrorReturn err = new CqfeErrorReturn();
                err.number = 44;
                err.var_name = "CQ_PASSWORD";
                err.info1 = ": incorrect password for ";
                err.info2 = user;
                rep.error_desc = new CqfeErrorReturn[] { err };
                return;
            }
        }
        sent.remove("CQ_PASSWORD");
        sent.remove("CQ_LOGIN");
        vars.putAll(sent);
    }

    CqfeCgiVars get_vars(Hashtable vars, CqfeCgiVars list) {
        if (list == null)
            return null;
        CqfeCgiVars r = new CqfeCgiVars();
        r.name = list.name;
        if ("CQ_NEW_SESSION_KEY".equals(list.name)) {
            r.value = new_session();
            ((Hashtable) m_Sessions.get(r.value)).putAll(vars);
        } else {
            r.value = (String) vars.get(list.name);
            if (r.value == null)
                r.value = "";
        }
        r.next = get_vars(vars, list.next);
        return r;
    }
}
