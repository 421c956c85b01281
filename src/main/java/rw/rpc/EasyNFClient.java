/*
 * Wraps a NetfileClient RPC stub behind a connection made over either a plain or a secure exec
 * link, and offers simple remote file operations: copy, move, remove, mkdir, list, stat,
 * environment and path lookups, and block read and write. Each operation calls one
 * netfile_*_clnt_1 stub and throws EasyNFException with the server's failure number and text when
 * err_code differs from that call's OK code. Each operation except get and put also turns an
 * RpcException into an EasyNFException carrying its failcode. get and put build whole-file
 * transfers from repeated read and write calls in 32768-byte blocks. The stub, the connection and
 * the ComPorts share one lifetime, and quit closes all three.
 */
package rw.rpc;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import rw.exec.Address;
import rw.exec.ExecConnect;
import rw.exec.ExecConnectSecure;
import rw.exec.ExecRpcException;
import rw.gen.Netfile;
import rw.gen.NetfileClient;
import rw.gen.NetfileLsResult;
import rw.gen.NetfileReadResult;
import rw.gen.NetfileResult;
import rw.gen.NetfileStatResult;

public
class EasyNFClient
{
   /**
    * Shared by the NetfileClient stub and whichever exec connection is built, so both talk over
    * the same ports.
    */
   ComPorts m_ComPorts;
   ExecConnect m_ExecConnect;
   /**
    * Stays null unless a secure connection was requested; quit and the constructor's cleanup use
    * this to pick which connection to close.
    */
   ExecConnectSecure m_ExecConnectSecure = null;
   NetfileClient m_NFClient;

public EasyNFClient(String addr) throws EasyNFException {
   this(addr,false,null,null);
}

/**
 * The secure path logs in with user and password before opening the exec client, then binds the
 * program named in the address to the stub. The plain path skips the login step. Only
 * ExecRpcException is caught here.
 */
public EasyNFClient(String addr, boolean secure ,String user,String password) throws EasyNFException {
   try {
      m_ComPorts = new ComPorts();
      m_NFClient = new NetfileClient(m_ComPorts);
      Address address = new Address(addr); 

      if (secure) {
         m_ExecConnectSecure = new ExecConnectSecure(m_ComPorts);
         m_ExecConnectSecure.login(address.host,address.port,user,password); 
         m_ExecConnectSecure.open_exec_client(address.host,address.port); 
         m_ExecConnectSecure.connect_program_client(address.program,
                                       m_NFClient); 
      } else {
         m_ExecConnect = new ExecConnect(m_ComPorts);
         m_ExecConnect.open_exec_client(address.host,address.port); 
         m_ExecConnect.connect_program_client(address.program,
                                   m_NFClient); 
      }
   } catch (ExecRpcException e) {
      // Closes only the connection object that was created before the failure, then the ports, and
      // reports the failure with code 1.
      if (m_ExecConnectSecure != null)
         m_ExecConnectSecure.close();
      else if (m_ExecConnect != null)
         m_ExecConnect.close();
      if (m_ComPorts != null)
         m_ComPorts.close();
      throw(new EasyNFException("EasyNFClient constructor: ",1,e.getMessage())); 
   }
}

public void
cp(String from,String to) throws EasyNFException
{
   NetfileResult result = null;
   try {
      result = m_NFClient.netfile_cp_clnt_1(from,to);
      // On a server-side failure, result.failed supplies the number and description for the
      // exception.
      if (result.err_code != Netfile.NF_CP_OK) {
         throw (new EasyNFException("cp",result.failed.number,result.failed.descr));
      }
   } catch (RpcException e) {
      throw(new EasyNFException("RPC write",e.failcode,e.getMessage())); 
   }
}

public void
get(String remote,String local) throws EasyNFException
{
    FileOutputStream fo = null;
    try {
       fo = new FileOutputStream(local);
       try {
          int pos = 0;
          // 64 * 512 = 32768 bytes are requested per read.
          int length = 64 * 512;
          while (true) {
             NetfileReadResult r = read(remote,pos,length);
             // A reply of zero bytes is taken as end of file and ends the loop.
             if (r.nbytes == 0) {
                break;
             }
             // The offset advances by the bytes actually returned, so a short reply makes the next
             // request start right after it. For example, replies of 32768 and then 100 bytes give
             // offsets 0, 32768 and 32868.
             pos += r.nbytes;
             fo.write(r.buf);
          }
          fo.close();
       }
       catch (EasyNFException e) {
          if (fo != null) {
             fo.close();
          }
          throw e;
       }
    } catch (IOException e) {
       if (fo != null) {
          try {
             fo.close();
          } catch (IOException e2) {
          }
       }
       throw (new EasyNFException("get",0,
                   "IOException trying to create FileOutputStream for file "+local));
    }
}

public String
getenv(String envar) throws EasyNFException
{
   NetfileResult result = null;
   String value = null;
   try {
      result =  m_NFClient.netfile_getenv_clnt_1(envar);
      if (result.err_code != Netfile.NF_GETENV_OK) {
         throw (new EasyNFException("getenv",result.failed.number,result.failed.descr));
      }
      value = result.value;
   } catch (rw.rpc.RpcException e) {
      // getenv prints the RPC exception to standard output before wrapping it, unlike the other
      // operations.
      System.out.println("EasyNFClient: "+e);
      throw(new EasyNFException("RPC getenv",e.failcode,e.getMessage())); 
   }
   return value;
}

public String
getlibpath(String libpath) throws EasyNFException
{
   NetfileResult result = null;
   String s = null;
   try {
      result = m_NFClient.netfile_getlibpath_clnt_1(libpath);
      if (result.err_code != Netfile.NF_GETPATH_OK) {
         throw (new EasyNFException("getlibpath",result.failed.number,result.failed.descr));
      }
      s = result.path;
   } catch (RpcException e) {
      throw(new EasyNFException("RPC getpath",e.failcode,e.getMessage())); 
   }
   return s;
}

public String
getpath(String localpath) throws EasyNFException
{
   NetfileResult result = null;
   String s = null;
   try {
      result = m_NFClient.netfile_getpath_clnt_1(localpath);
      if (result.err_code != Netfile.NF_GETPATH_OK) {
         throw (new EasyNFException("getpath",result.failed.number,result.failed.descr));
      }
      s = result.path;
   } catch (RpcException e) {
      throw(new EasyNFException("RPC getpath",e.failcode,e.getMessage())); 
   }
   return s;
}

public NetfileLsResult
ls(String path) throws EasyNFException
{
   NetfileResult result = null;
   NetfileLsResult ls = null;
   try {
      result = m_NFClient.netfile_ls_clnt_1(path);
      if (result.err_code != Netfile.NF_LS_OK) {
         throw (new EasyNFException("ls",result.failed.number,result.failed.descr));
      }
      ls = result.ls;
   } catch (RpcException e) {
      throw(new EasyNFException("RPC getpath",e.failcode,e.getMessage())); 
   }
   return ls;
}

public void
mkdir(String path) throws EasyNFException
{
   NetfileResult result = null;
   try {
      result = m_NFClient.netfile_mkdir_clnt_1(path);
      if (result.err_code != Netfile.NF_MKDIR_OK) {
         throw (new EasyNFException("mkdir",result.failed.number,result.failed.descr));
      }
   } catch (RpcException e) {
      throw(new EasyNFException("RPC write",e.failcode,e.getMessage())); 
   }
}

public void
mv(String from,String to) throws EasyNFException
{
   NetfileResult result = null;
   try {
      result = m_NFClient.netfile_mv_clnt_1(from,to);
      if (result.err_code != Netfile.NF_MV_OK) {
         throw (new EasyNFException("mv",result.failed.number,result.failed.descr));
      }
   } catch (RpcException e) {
      throw(new EasyNFException("RPC write",e.failcode,e.getMessage())); 
   }
}

public void
put(String local,String remote) throws EasyNFException
{
    FileInputStream fi = null;
    int offset;
    try {
       try {
          fi = new FileInputStream(local);
          int length = 64 * 512;
          int pos = 0;
          // create the remote file and its folders, and start it empty
          write(remote,0,null,0,Netfile.NF_CREATE_FILE | Netfile.NF_CREATE_DIRS | Netfile.NF_TRUNC_FILE);
          fi.available();
          byte [] buf = new byte[length];
          // offset holds the byte count of each local read, and that many bytes of buf are sent.
          // The remote position comes from the block count, so the third block goes to 2 * 32768 =
          // 65536.
          while ((offset = fi.read(buf,0,length)) != -1) {
             write(remote,pos * length,buf,offset,0);
             ++pos;
          }
          fi.close();
       }
       catch (EasyNFException e) {
          if (fi != null) {
             fi.close();
          }
          throw e;
       }
    }
    catch (IOException e) {
       if (fi != null) {
          try {
             fi.close();
          } catch (IOException e2) {
          }
       }
       throw (new EasyNFException("put",0,
                   "IOException trying to create FileInputStream for file "+local));
    } 
}

/**
 * Closes the stub first, then the exec connection that was opened, then the ports. The object
 * should not be used afterwards.
 */
public void
quit()
{
   m_NFClient.close();
   if (m_ExecConnectSecure != null)
      m_ExecConnectSecure.close();
   else
      m_ExecConnect.close();
   m_ComPorts.close();
}

/**
 * Returns the server's NetfileReadResult; get relies on its nbytes and buf fields.
 */
public NetfileReadResult
read(String path,int offset,int length) throws EasyNFException
{
   NetfileResult result = null;
   NetfileReadResult read = null;
   try {
      result = m_NFClient.netfile_read_clnt_1(path,offset,length);
      if (result.err_code != Netfile.NF_READ_OK) {
         throw (new EasyNFException("read",result.failed.number,result.failed.descr));
      }
      read = result.read;
   } catch (RpcException e) {
      throw(new EasyNFException("RPC read",e.failcode,e.getMessage())); 
   }
   return read;
}

public void
rm(String path) throws EasyNFException
{
   NetfileResult result = null;
   try {
      result = m_NFClient.netfile_rm_clnt_1(path);
      if (result.err_code != Netfile.NF_RM_OK) {
         throw (new EasyNFException("rm",result.failed.number,result.failed.descr));
      }
   } catch (RpcException e) {
      throw(new EasyNFException("RPC rm",e.failcode,e.getMessage())); 
   }
}

public NetfileStatResult
stat(String path) throws EasyNFException
{
   NetfileResult result = null;
   NetfileStatResult stat = null;
   try {
      result = m_NFClient.netfile_stat_clnt_1(path);
      if (result.err_code != Netfile.NF_STAT_OK) {
         throw (new EasyNFException("stat",result.failed.number,result.failed.descr));
      }
      stat = result.stat;
   } catch (RpcException e) {
      throw(new EasyNFException("RPC stat",e.failcode,e.getMessage())); 
   }
   return stat;
}

/**
 * write_flags are passed through unchanged. put sends create, create-folders and truncate once
 * with no data, then 0 for each data block.
 */
public void
write(String path,int offset,byte [] buf,int length,int write_flags) throws EasyNFException
{
   NetfileResult result = null;
   try {
      result = m_NFClient.netfile_write_clnt_1(path,offset,buf,length,write_flags);
      if (result.err_code != Netfile.NF_WRITE_OK) {
         throw (new EasyNFException("write",result.failed.number,result.failed.descr));
      }
   } catch (RpcException e) {
      throw(new EasyNFException("RPC rm",e.failcode,e.getMessage())); 
   }
}

}
