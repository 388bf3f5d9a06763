/*
 * Transforms files in two ways. encode and decode move bytes between a plain file and a
 * Java-serialized List<byte[]>, taking paths as file URI strings. When the target path lacks
 * ".mp4", they reverse the bytes. encrypt and decrypt rewrite one file in place with AES, going
 * through a sibling ".tmp" file.
 */
package com.app.timelesstoday.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AESAlgo {

    /**
     * With isMp4 false, the source is read as a serialized list; for a target containing ".mp4",
     * element 0 is written back as raw bytes.
     */
    public static void decode(String encodedPath, String decodedPath) throws IOException, ClassNotFoundException, URISyntaxException {
        byte[] rawData = loadFileAsBytesArray(encodedPath, false);
        writeByteArraysToFile(decodedPath, rawData, false);
    }
    public static void decrypt(String inputFile) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        FileInputStream fis = new FileInputStream(inputFile);
        FileOutputStream fos = new FileOutputStream(inputFile + ".tmp");
        // Cipher.init throws InvalidKeyException unless the literal's bytes are 16, 24 or 32 long.
        SecretKeySpec sks = new SecretKeySpec("REPLACE_WITH_KEY".getBytes(),"AES");
        // No mode or padding is named, so the provider's default applies; encrypt uses the same
        // string, so both sides agree.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, sks);
        CipherInputStream cis = new CipherInputStream(fis, cipher);
        int b;
        byte[] d = new byte[8];
        // Streams through an 8-byte buffer and writes only the b bytes actually read.
        while((b = cis.read(d)) != -1)
        {
            fos.write(d, 0, b);
        }
        fos.flush();
        fos.close();
        cis.close();
        // The temp output takes the input's name, so the file ends up decrypted in place.
        new File(inputFile + ".tmp").renameTo(new File(inputFile));
    }

    /**
     * For example, encode("file:/d/a.bin", "file:/d/a.mp4") reads a.bin raw and writes a list
     * holding its bytes plus a marker. With a target lacking ".mp4", the bytes are reversed and
     * stored alone.
     */
    public static void encode(String rawPath, String encodedpath) throws IOException, ClassNotFoundException, URISyntaxException {
        byte[] rawData = loadFileAsBytesArray(rawPath,true);
        writeByteArraysToFile(encodedpath, rawData,true);
    }
    public static void encrypt(String inputFile) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        FileInputStream fis = new FileInputStream(inputFile);
        FileOutputStream fos = new FileOutputStream(inputFile + ".tmp");
        SecretKeySpec sks = new SecretKeySpec("REPLACE_WITH_KEY".getBytes(),"AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, sks);
        CipherOutputStream cos = new CipherOutputStream(fos, cipher);
        int b;
        byte[] d = new byte[8];
        while((b = fis.read(d)) != -1)
        {
            cos.write(d, 0, b);
        }
        cos.flush();
        // Closing the CipherOutputStream finishes the cipher and writes the final padded block, so
        // it has to happen before the rename.
        cos.close();
        fis.close();
        new File(inputFile + ".tmp").renameTo(new File(inputFile));
    }
    public static byte[] loadFileAsBytesArray(String filePath,boolean isMp4) throws IOException, ClassNotFoundException, URISyntaxException {
        byte[] bytesArray;
        // File(URI) accepts only absolute file: URIs; anything else throws.
        File file = new File(new URI(filePath));
        // The size comes from file.length cast to int. In the list branch this array is returned
        // only when the list is empty, and then it holds zeros.
        bytesArray = new byte[(int) file.length()];  //read file into bytes[]
        if(isMp4) {
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
            bis.read(bytesArray, 0, bytesArray.length);
            bis.close();
        }else {
            ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file));
            // Only element 0 is used, so the marker that encode adds for ".mp4" targets is never
            // read back.
            List<byte[]> bytesList = (List<byte[]>) ois.readObject();
            if (bytesList.size() > 0) {
                bytesArray = bytesList.get(0);
            }
        }
        return bytesArray;
    }
    private static void reverseArray(byte[] arr)
    {
        // Swaps ends toward the middle and leaves null or single-byte arrays untouched; for
        // example, {1,2,3} becomes {3,2,1}.
        if(arr != null && arr.length > 1){
            byte temp;
            for(int j = arr.length - 1, i = 0; j > i; j--, i++) {
                temp = arr[j];
                arr[j] = arr[i];
                arr[i] = temp;
            }

        }
    }
    public static void writeByteArraysToFile(String fileName, byte[] content,boolean isMp4) throws IOException, URISyntaxException {
        File file = new File(new URI(fileName));
        // An existing file is deleted and recreated empty before writing.
        if (file.exists()) {
            file.delete();
            file.createNewFile();
        }
        // This is a substring test, so ".mp4" anywhere in the URI string selects this branch.
        if (fileName.contains(".mp4")){
            if(isMp4){
                ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(file));
                List<byte[]> list = new ArrayList<>();
                list.add(content);
                list.add("aesalgo".getBytes());
                oos.writeObject(list);
                oos.flush();
                oos.close();
            }else {
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                bos.write(content);
                bos.flush();
                bos.close();
            }
        } else {
            ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(file));
            // Reverses the caller's array itself, so content stays changed after this returns.
            reverseArray(content);
            List<byte[]> list = new ArrayList<>();
            list.add(content);
            oos.writeObject(list);
            oos.flush();
            oos.close();
        }
    }
}
