// Android build step, run by gmavenplus at generate-sources (pom.xml).
// 1. Each resolved AAR is unpacked under target/aars/ and put on the class path as its classes.jar.
// 2. aapt (Debian's) packages the app's and the libraries' resources, writes R for the app and for
//    every library package, and the resource table Robolectric loads (test_config.properties).
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def target = new File(project.build.directory)
def base = project.basedir
def aarRoot = new File(target, 'aars')
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true

def unzip = { File zip, File dir ->
    def zf = new ZipFile(zip)
    zf.entries().each { e ->
        def out = new File(dir, e.name)
        if (e.directory) { out.mkdirs() } else {
            out.parentFile.mkdirs()
            out.withOutputStream { os -> zf.getInputStream(e).withStream { os << it } }
        }
    }
    zf.close()
}

def libraries = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.version}")
    if (!dir.exists()) unzip(a.file, dir)
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) new ZipOutputStream(new FileOutputStream(classes)).close()
    a.file = classes
    a.artifactHandler = handler
    libraries << dir
}

// Copies a library's res/ with the three changes aapt v1 needs.
def patchRes = { File from, File to ->
    from.eachFileRecurse { f ->
        if (f.directory) return
        def rel = from.toPath().relativize(f.toPath()).toString()
        def out = new File(to, rel)
        out.parentFile.mkdirs()
        if (!f.name.endsWith('.xml')) { out.bytes = f.bytes; return }
        def text = f.getText('UTF-8')
        if (rel.startsWith('values')) {
            text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            text = text.replaceAll(/<attr format="[^"]*" (name="android:[^"]+")/, '<attr $1')
        } else {
            text = text.replace('"@id/', '"@+id/')
        }
        out.setText(text, 'UTF-8')
    }
}

def resArgs = ['-S', new File(base, 'src/main/res').path]
def packages = []
def assets = new File(target, 'assets')
assets.mkdirs()
libraries.each { dir ->
    def res = new File(dir, 'res')
    def rtxt = new File(dir, 'R.txt')
    def hasRes = res.exists() && res.list().length > 0
    if (hasRes) {
        def patched = new File(target, "aar-res/${dir.name}")
        if (!patched.exists()) patchRes(res, patched)
        resArgs += ['-S', patched.path]
    }
    if (hasRes || (rtxt.exists() && rtxt.length() > 0)) {
        def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
        if (!packages.contains(pkg)) packages << pkg
    }
    def libAssets = new File(dir, 'assets')
    if (libAssets.exists()) libAssets.eachFileRecurse { f ->
        if (f.file) {
            def out = new File(assets, libAssets.toPath().relativize(f.toPath()).toString())
            out.parentFile.mkdirs()
            out.bytes = f.bytes
        }
    }
}

def gen = new File(target, 'generated-sources/r')
gen.mkdirs()
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-J', gen.path, '-F', apk.path, '-A', assets.path] + resArgs +
          ['--extra-packages', packages.join(':')]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessOutput(new StringBuffer(), err)
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_resource_apk=${apk.path}
android_merged_manifest=${manifest.path}
android_merged_assets=${assets.path}
android_custom_package=com.belridex.bedsideclock
"""
