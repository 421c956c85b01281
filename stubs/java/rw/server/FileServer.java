// Stand-in for the remote file server (netfile) of the rw.* RPC library.
package rw.server;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import rw.gen.Netfile;
import rw.gen.NetfileCp1Args;
import rw.gen.NetfileErrorDescr;
import rw.gen.NetfileLsResult;
import rw.gen.NetfileMv1Args;
import rw.gen.NetfileRead1Args;
import rw.gen.NetfileReadResult;
import rw.gen.NetfileResult;
import rw.gen.NetfileStatResult;
import rw.gen.NetfileWrite1Args;
import rw.gen.NetfileWriteResult;
import rw.rpc.Packet;
import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;

/**
 * Stand-in for the remote file server (program "netfile" of RwServer),
 * working on the files under one folder. Paths are taken relative to it;
 * getenv reads this process's environment; getlibpath names the folder's
 * lib/ subfolder.
 */
class FileServer {

    File m_Root;

    FileServer(File root) {
        m_Root = root;
    }

    File file(String path) throws IOException {
        File f = new File(m_Root, path).getCanonicalFile();
        if (!f.toPath().startsWith(m_Root.getCanonicalFile().toPath()))
            throw new IOException("outside the served folder: " + path);
        return f;
    }

    static NetfileStatResult stat(File f) {
        NetfileStatResult s = new NetfileStatResult();
        s.size = (int) f.length();
        s.is_dir = f.isDirectory() ? 1 : 0;
        s.mtime = (int) (f.lastModified() / 1000);
        return s;
    }

    static void fail(NetfileResult r, int number, String descr) {
        r.err_code = Netfile.NF_FAILED;
        r.failed = new NetfileErrorDescr();
        r.failed.number = number;
        r.failed.descr = descr;
    }

    synchronized int serve(int proc, PktInStream in, PktOutStream out) {
        NetfileResult r = new NetfileResult();
        try {
            switch (proc) {
                case 2: { // netfile_read_1
                    NetfileRead1Args a = new NetfileRead1Args(null, 0, 0);
                    a.decode(in);
                    File f = file(a.file_name);
                    if (!f.isFile()) {
                        fail(r, Netfile.NF_ENOENT, "No such file: " + a.file_name);
                        break;
                    }
                    RandomAccessFile raf = new RandomAccessFile(f, "r");
                    byte[] buf = new byte[(int) Math.max(0, Math.min(a.nbytes, raf.length() - a.offset))];
                    raf.seek(a.offset);
                    raf.readFully(buf);
                    raf.close();
                    r.err_code = Netfile.NF_READ_OK;
                    r.read = new NetfileReadResult();
                    r.read.buf = buf;
                    r.read.nbytes = buf.length;
                    break;
                }
                case 3: { // netfile_write_1
                    NetfileWrite1Args a = new NetfileWrite1Args(null, 0, null, 0, 0);
                    a.decode(in);
                    File f = file(a.file_name);
                    if ((a.write_flags & Netfile.NF_CREATE_DIRS) != 0)
                        f.getParentFile().mkdirs();
                    if (!f.exists() && (a.write_flags & Netfile.NF_CREATE_FILE) == 0) {
                        fail(r, Netfile.NF_ENOENT, "No such file: " + a.file_name);
                        break;
                    }
                    RandomAccessFile raf = new RandomAccessFile(f, "rw");
                    if ((a.write_flags & Netfile.NF_TRUNC_FILE) != 0)
                        raf.setLength(0);
                    raf.seek(a.offset);
                    if (a.buf != null)
                        raf.write(a.buf, 0, a.nbytes);
                    r.err_code = Netfile.NF_WRITE_OK;
                    r.write = new NetfileWriteResult();
                    r.write.nbytes = a.buf == null ? 0 : a.nbytes;
                    r.write.size = (int) raf.length();
                    raf.close();
                    break;
                }
                case 4: { // netfile_stat_1
                    File f = file(in.get_string());
                    if (!f.exists()) {
                        fail(r, Netfile.NF_ENOENT, "No such file: " + f.getName());
                        break;
                    }
                    r.err_code = Netfile.NF_STAT_OK;
                    r.stat = stat(f);
                    break;
                }
                case 5: { // netfile_rm_1
                    File f = file(in.get_string());
                    if (!f.delete())
                        fail(r, Netfile.NF_ENOENT, "Cannot remove " + f.getName());
                    else
                        r.err_code = Netfile.NF_RM_OK;
                    break;
                }
                case 6: // netfile_mv_1
                case 11: { // netfile_cp_1
                    String src, dest;
                    if (proc == 6) {
                        NetfileMv1Args a = new NetfileMv1Args(null, null);
                        a.decode(in);
                        src = a.src_file_neme;
                        dest = a.dest_file_name;
                    } else {
                        NetfileCp1Args a = new NetfileCp1Args(null, null);
                        a.decode(in);
                        src = a.src_file_neme;
                        dest = a.dest_file_name;
                    }
                    File f = file(src);
                    if (!f.isFile()) {
                        fail(r, Netfile.NF_ENOENT, "No such file: " + src);
                        break;
                    }
                    if (proc == 6)
                        Files.move(f.toPath(), file(dest).toPath(), StandardCopyOption.REPLACE_EXISTING);
                    else
                        Files.copy(f.toPath(), file(dest).toPath(), StandardCopyOption.REPLACE_EXISTING);
                    r.err_code = proc == 6 ? Netfile.NF_MV_OK : Netfile.NF_CP_OK;
                    break;
                }
                case 7: { // netfile_mkdir_1
                    File f = file(in.get_string());
                    if (f.exists())
                        fail(r, Netfile.NF_EEXIST, "Already exists: " + f.getName());
                    else if (!f.mkdirs())
                        fail(r, Netfile.NF_ESYS, "Cannot make " + f.getName());
                    else
                        r.err_code = Netfile.NF_MKDIR_OK;
                    break;
                }
                case 8: { // netfile_ls_1
                    File f = file(in.get_string());
                    String[] names = f.list();
                    if (names == null) {
                        fail(r, Netfile.NF_ENOTDIR, "Not a folder: " + f.getName());
                        break;
                    }
                    java.util.Arrays.sort(names);
                    r.err_code = Netfile.NF_LS_OK;
                    for (int i = names.length - 1; i >= 0; i--) {
                        NetfileLsResult ls = new NetfileLsResult();
                        ls.next = r.ls;
                        ls.file_name = names[i];
                        ls.stat = stat(new File(f, names[i]));
                        r.ls = ls;
                    }
                    break;
                }
                case 9: { // netfile_getenv_1
                    String name = in.get_string();
                    r.value = System.getenv(name);
                    if (r.value == null)
                        fail(r, Netfile.NF_ENOENV, "Not set: " + name);
                    else
                        r.err_code = Netfile.NF_GETENV_OK;
                    break;
                }
                case 10: // netfile_getpath_1
                case 12: // netfile_getlibpath_1
                    String name = in.get_string();
                    r.err_code = Netfile.NF_GETPATH_OK;
                    r.path = file(proc == 10 ? name : "lib/" + name).getPath();
                    break;
                default:
                    return Packet.COM_BAD_PROCEDURE;
            }
        } catch (IOException e) {
            fail(r, Netfile.NF_ESYS, e.getMessage());
        }
        out.put_word(1);
        r.encode(out);
        return 0;
    }
}
