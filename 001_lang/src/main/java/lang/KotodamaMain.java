/*
 * Compiles Kotodama source files from the command line. Each argument that is not a flag is a
 * source path, run through three stages: the .japa text and the .j text are written beside the
 * source, and then the .j text is assembled into a .class file. main sets the static debug flags
 * as it meets them, so a flag affects only the paths after it. compile reads debug on each call to
 * set the level of the "dama" logger. compile never throws:
 * u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b errors become failure results directly, and any
 * other exception is wrapped first. main prints each result to stdout or to stderr and exits with
 * status 1 if any path failed.
 */
package lang;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.Logger;

import jasmin.ClassFile;
import lang.dama2.Compiler;
import lang.japa.JapaCompiler;
import lang.message.u30b3u30f3u30d1u30a4u30ebu30e1u30c3u30bbu30fcu30b8u578b;
import lang.message.u30b3u30f3u30d1u30a4u30ebu5931u6557u578b;
import lang.message.u30b3u30f3u30d1u30a4u30ebu6210u529fu578b;
import lang.message.exception.JAMu30a8u30e9u30fcu578b;
import lang.message.exception.u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b;
import lang.message.exception.u4e00u822cu30a8u30e9u30fcu578b;

/**
 * 言霊コンパイラの入口。Foo.dama → Foo.japa → Foo.j → Foo.class（すべてソースと同じ場所）
 */
public class KotodamaMain {

	private static final String VERSION = "1.0";

	//第Ｎ層のログを出すかどうか（macroDebug はマクロの解析中のログも出す）
	public static boolean debug = false;
	public static boolean macroDebug = false;

	public static String getVersion(){
		return VERSION;
	}

	public static void main( String[] args ){
		boolean 失敗 = false;
		for( int i = 0; i < args.length; i++ ){
			if( args[ i ].equals( "-debug" ) ){
				debug = true;
			}else if( args[ i ].equals( "-macroDebug" ) ){
				// The -macroDebug flag also sets debug.
				debug = macroDebug = true;
			}else{
				u30b3u30f3u30d1u30a4u30ebu30e1u30c3u30bbu30fcu30b8u578b 結果 = compile( args[ i ] );
				boolean この失敗 = 結果 instanceof u30b3u30f3u30d1u30a4u30ebu5931u6557u578b;
				( この失敗 ? System.err : System.out ).println( 結果.getMessage() );
				// Failures are OR-ed together, so the later paths still compile and the exit
				// status reflects any failure.
				失敗 |= この失敗;
			}
		}
		if( args.length == 0 ){
			System.out.println( "使いかた: java -jar dama.jar [-debug] [-macroDebug] Foo.dama ..." );
		}
		if( 失敗 ){
			System.exit( 1 );
		}
	}

	//失敗しても終了も例外もせず、コンパイル失敗型を返す
	public static u30b3u30f3u30d1u30a4u30ebu30e1u30c3u30bbu30fcu30b8u578b compile( String path ){
		// The level is set on each call, so it follows the flags that main has read so far.
		Logger.getLogger( "dama" ).setLevel( debug ? Level.ALL : Level.OFF );
		try{
			File src = new File( path ).getAbsoluteFile();
			String name = src.getName();
			// The name is cut at its first dot, so "/src/Foo.dama" gives "/src/Foo" and "a.b.dama"
			// gives "/src/a". A name with no dot makes substring(0, -1) throw, and the last catch
			// turns that into a failure result.
			String base = new File( src.getParentFile(), name.substring( 0, name.indexOf( "." ) ) ).getPath();

			String japa = Compiler.compile( src, new File( base ).getName() );
			Files.writeString( new File( base + ".japa" ).toPath(), japa, StandardCharsets.UTF_8 );

			String jasmin;
			try{
				jasmin = JapaCompiler.compile( japa );
			}catch( RuntimeException e ){
				// Runtime errors from the second stage are rethrown as the JAM error type, so the
				// first catch reports them with their own message.
				throw new JAMu30a8u30e9u30fcu578b( e.getMessage() );
			}
			Files.writeString( new File( base + ".j" ).toPath(), jasmin, StandardCharsets.UTF_8 );

			ClassFile classFile = new ClassFile();
			try{
				classFile.readJasmin( new ByteArrayInputStream( jasmin.getBytes( StandardCharsets.UTF_8 ) ), base + ".j", false );
			}catch( Exception e ){
				throw new JAMu30a8u30e9u30fcu578b( base + ".j のアセンブルに失敗しました：" + e );
			}
			// Any assembly errors counted by the ClassFile stop the run before a .class file is
			// opened.
			if( classFile.errorCount() > 0 ){
				throw new JAMu30a8u30e9u30fcu578b( base + ".j に" + classFile.errorCount() + "個のエラーがあります。" );
			}
			try( OutputStream out = new FileOutputStream( base + ".class" ) ){
				classFile.write( out );
			}
			return new u30b3u30f3u30d1u30a4u30ebu6210u529fu578b( japa, jasmin ).set過程ログ( base + ".class を作成しました。" );
		}catch( u30b3u30f3u30d1u30a4u30ebu30a8u30e9u30fcu578b e ){
			return new u30b3u30f3u30d1u30a4u30ebu5931u6557u578b( e );
		}catch( Exception e ){
			return new u30b3u30f3u30d1u30a4u30ebu5931u6557u578b( new u4e00u822cu30a8u30e9u30fcu578b( e, path + " のコンパイル中に例外が発生しました。" ) );
		}
	}
}
