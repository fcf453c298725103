/*
 * Reads a level list file from the data directory into an ItemListMessage, two lines per level: a
 * header line holding index, name and board, and a message line whose third space-separated field
 * becomes the description. Reading stops at end of file or at the first empty header line. An I/O
 * failure makes the method return false, and any levels already added stay in the list.
 */
package com.midemex.chchess.model;

import com.midemex.chchess.config.PathConfig;
import com.midemex.core.data.IoUtils;
import com.midemex.data.Logger;
import com.midemex.message.ItemListMessage;
import com.midemex.message.ItemMessage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public final class LevelLoader {
	public static boolean loadLevels(ItemListMessage list, String listName) {
		BufferedReader in = null;
		FileInputStream fis = null;
		boolean succ = true;
		try {
			// listName is appended directly to PathConfig.dataDir, so it must carry any separator
			// the directory string lacks.
			File src = new File(PathConfig.dataDir + listName);
			if (!src.exists()) {
				throw new FileNotFoundException("File '" + src + "' does not exist");
			}
			if (src.isDirectory()) {
				throw new IOException("File '" + src + "' exists but is a directory");
			}
			if (!src.canRead()) {
				throw new IOException("File '" + src + "' cannot be read");
			}
			
			fis = new FileInputStream(src);
			in = new BufferedReader(new InputStreamReader(fis));
			String board, name, index;
			while ((board = in.readLine()) != null) {
				// An empty header line ends the list, and the rest of the file is ignored.
				if (board.equals("")) { break; }
				String msg = in.readLine();
				
				ItemMessage item = ItemMessage.newBuilder().build();
				// The limit of 3 keeps spaces inside the board field; for example, "1 Opening a b
				// c" gives index 1, name Opening and board "a b c".
				String[] items = board.split(" ", 3);
				index = items[0];
				name = items[1];
				board = items[2];
				// Full-width semicolons in the message become newlines. A line with fewer than
				// three fields, or a missing message line, throws an unchecked exception, which
				// the IOException handler does not catch.
				msg = msg.split(" ", 3)[2].replaceAll("；", "\n");
				
				Logger.logDebug();
				
				item.setBoard(board);
				item.setKey(index);
				item.setName(name);
				item.setExtend(msg);
				list.addItem(item);
			}
		} catch (IOException ex) {
			succ = false;
			ex.printStackTrace();
		} finally {
			IoUtils.closeQuietly(fis);
		}
		String readInfo = "read level " + list.getItems().size();
		Logger.logLifecycle();
		return succ;
	}
}
