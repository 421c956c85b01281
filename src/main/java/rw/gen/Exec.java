package rw.gen;

// c_name: EXEC
public class Exec {

   public static final int  CONNECT_TO_EXEC = 0;
   public static final int  CONNECT_TO_PROGRAM = 1;
   public static final int  DEFAULT_EXEC_INET_PORT = 5327;                
   public static final int  EXEC_PROG_NUM = 0;
   public static final int  EXEC_OK = 0;               
   public static final int  ERR_EXEC_NAME_NOT_IN_DB = 1;
   public static final int  ERR_EXEC_BAD_PATH = 2;
   public static final int  ERR_EXEC_FAIL_FORK = 3;
   public static final int  ERR_EXEC_EXCD_TIMEOUT = 4;     // unable to start w/in allotted interval
   public static final int  ERR_EXEC_FAIL_OTHER = 5;       // catch-all failure
   public static final int  ERR_EXEC_FAIL_DEACTIVE = 6;    // tried to spawn w/ deactive flag set
   public static final int  PROG_NOT_RUNNING = 0;          
   public static final int  PROG_SPAWNING = 1;             
   public static final int  PROG_ACTIVE = 2;               
   public static final int  PROG_FAILED = 3;               
   public static final int  PROG_EXITED = 4;               
   public static final int  PROG_DEACTIVATED = 5;          // inactive and wont be started by healer                                                      
   public static final int  PROG_SHUTDOWN = 6;             // in transition to inactive (because of deactive request)
   public static final int  PROG_SHUTDOWN_RESTART = 7;     // in trans to active (because of reactive request))
   public static final int  PROG_SHUTDOWN_DEACTIVATE = 8;  // in trans to deactive (force shutdown and dont allow activate)
   public static final int  PROG_SHUTDOWN_SPAWN = 9;       // in trans to active just completed shutdown and is gonna respawn
   public static final int  PROG_RESTART = 10;             // in trans to active waiting for spawn to start
   public static final int  PROG_RESTART_SPAWN = 11;       // in trans to active just completed shutdown and is gonna respawn
   public static final int  PROG_SHUTDOWN_RESTART_SPAWN = 12;
   public static final int  EXEC_DONT_HAVE_PROG = 0;
   public static final int  EXEC_HAVE_PROG = 1;
   public static final int  EXEC_RESTART_PENDING = 0;             // client needs to restart prog's
   public static final int  EXEC_RESTART_COMPLETE = 1;            // no need, already done
   public static final int  EXEC_RESTART_IN_PROGRESS = 2;
   public static final int  EXEC_DEACTIVATE = 0;           // shutdown without deactivating: always useful?
   public static final int  EXEC_ACTIVATE = 1;             // doesnt imply spawn, but restart automatically evaluated
   public static final int  EXEC_DEACTIVATE_KILL = 2;      // shutdown and dont allow spawn till activated
   public static final int  EXEC_ACTIVATE_SPAWN = 3;
   public static final int  EXEC_SHUTDOWN = 4;             // advance, prepare for reboot
   public static final int  EXEC_ACTIVATE_SUCCESS = 0;  
   public static final int  EXEC_ACTIVATE_FAILED = 1;

}
