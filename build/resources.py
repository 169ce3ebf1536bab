#!/usr/bin/env python3
"""Android resource step of the Maven build (the pom calls it with the build directory).

Puts each unpacked aar's classes into <build>/classes, so that kotlinc, javac and the tests see
them; packages the app's res with every library's res into one resource table with Debian's aapt;
pins the ids of the first commit's R.java with a public.xml of the resources that exist; writes the
libraries' R classes (not the app's: its R.java is the one in src); and tells Robolectric where the
packaged resources, manifest and assets are.
"""
import glob
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
APP = 'com.evrotra.translate.camera.voice.text.photo.translator'
MAIN = os.path.join(ROOT, 'src', 'main')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
FILE_TYPES = {'anim', 'animator', 'drawable', 'font', 'layout', 'menu', 'mipmap', 'navigation',
              'raw', 'xml', 'color', 'transition'}
VALUE_TAGS = {'array': ('array', 'string-array', 'integer-array'), 'style': ('style',),
              'plurals': ('plurals',), 'string': ('string',), 'color': ('color',),
              'dimen': ('dimen',), 'attr': ('attr',), 'id': ('id',)}


# aapt 1 insists that attr be type 1, where R.java has anim: aapt writes the two swapped, and
# swap_types() puts them back in the packaged table, in its compiled XML and in the libraries' R.
SWAP = {1: 4, 4: 1}
REFERENCES = (0x01, 0x02, 0x07, 0x08)  # Res_value types that hold a resource id


def swapped(ref):
    kind = (ref >> 16) & 0xff
    if ref >> 24 == 0x7f and kind in SWAP:
        return (ref & 0xff00ffff) | SWAP[kind] << 16
    return ref


def swap_u32(buf, at):
    struct.pack_into('<I', buf, at, swapped(struct.unpack_from('<I', buf, at)[0]))


def swap_value(buf, at):
    """A Res_value at `at`: size u16, res0 u8, dataType u8, data u32."""
    if buf[at + 3] in REFERENCES:
        swap_u32(buf, at + 4)


def chunks(buf, start, end):
    while start < end:
        kind, header, size = struct.unpack_from('<HHI', buf, start)
        yield kind, header, start
        start += size


def swap_table(buf):
    package = next(at for kind, _, at in chunks(buf, 12, len(buf)) if kind == 0x0200)
    header, size = struct.unpack_from('<HI', buf, package + 2)
    type_strings = package + struct.unpack_from('<I', buf, package + 268)[0]
    offsets = type_strings + struct.unpack_from('<H', buf, type_strings + 2)[0]
    a, b = (offsets + 4 * (t - 1) for t in SWAP)
    buf[a:a + 4], buf[b:b + 4] = buf[b:b + 4], buf[a:a + 4]
    end = type_strings + struct.unpack_from('<I', buf, type_strings + 4)[0]
    for encoding in ('utf-16-le', 'utf-8'):
        pool = bytes(buf[type_strings:end]).replace('transition'.encode(encoding), 'navigation'.encode(encoding))
        buf[type_strings:end] = pool
    for kind, head, at in chunks(buf, package + header, package + size):
        if kind in (0x0201, 0x0202):
            buf[at + 8] = SWAP.get(buf[at + 8], buf[at + 8])
        if kind != 0x0201:
            continue
        count, entries = struct.unpack_from('<II', buf, at + 12)
        for i in range(count):
            offset = struct.unpack_from('<I', buf, at + head + 4 * i)[0]
            if offset == 0xffffffff:
                continue
            entry = at + entries + offset
            size, flags = struct.unpack_from('<HH', buf, entry)
            if flags & 1:
                swap_u32(buf, entry + 8)
                for j in range(struct.unpack_from('<I', buf, entry + 12)[0]):
                    swap_u32(buf, entry + size + 12 * j)
                    swap_value(buf, entry + size + 12 * j + 4)
            else:
                swap_value(buf, entry + size)


def swap_xml(buf):
    for kind, head, at in chunks(buf, 8, len(buf)):
        if kind == 0x0180:
            for ref in range(at + head, at + struct.unpack_from('<I', buf, at + 4)[0], 4):
                swap_u32(buf, ref)
        elif kind == 0x0102:
            ext = at + head
            start, size, count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(count):
                swap_value(buf, ext + start + size * i + 12)
        elif kind == 0x0104:
            swap_value(buf, at + head + 4)


def swap_types(apk, r_dir):
    with zipfile.ZipFile(apk) as z:
        entries = [(info, bytearray(z.read(info))) for info in z.infolist()]
    with zipfile.ZipFile(apk, 'w') as z:
        for info, buf in entries:
            if info.filename == 'resources.arsc':
                swap_table(buf)
            elif info.filename.endswith('.xml') and buf[:2] == b'\x03\x00':
                swap_xml(buf)
            z.writestr(info, bytes(buf))
    for java in glob.glob(os.path.join(r_dir, '**', 'R.java'), recursive=True):
        text = open(java, encoding='utf-8').read()
        text = re.sub(r'0x7f0([14])([0-9a-f]{4})',
                      lambda m: '0x7f0%d%s' % (SWAP[int(m.group(1))], m.group(2)), text)
        # core reads android:lStar, dropped from its values for aapt 1: it reads the library's lStar.
        text = re.sub(r'(\s*public static final int ColorStateListItem_lStar = (\d+);)',
                      r'\1\n        public static final int ColorStateListItem_android_lStar = \2;', text)
        open(java, 'w', encoding='utf-8').write(text)


def unpack_classes(aar, classes):
    for jar in [os.path.join(aar, 'classes.jar')] + glob.glob(os.path.join(aar, 'libs', '*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                # Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module.
                z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')
                                       or n.endswith('.kotlin_module')])


def aapt1_values(text):
    """A library's values in the form aapt 1 reads: it knows no android:lStar (its framework-res
    is older), no <id> tag, fractions only as <item>, and no attribute named twice in one declare-styleable."""
    text = text.replace('<attr name="android:lStar"/>', '')
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

    def once(match):
        seen = set()

        def attr(m):
            if m.group(1) in seen:
                return ''
            seen.add(m.group(1))
            return m.group(0)
        return re.sub(r'<attr (?:format="[^"]*" )?name="([^"]+)"\s*/>', attr, match.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', once, text, flags=re.S)


def defined_resources(res_dirs):
    """(type, name) of every resource in the given res folders, names as R spells them."""
    found = set()
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split('-')[0]
            for f in glob.glob(os.path.join(res, folder, '*')):
                base = os.path.basename(f).split('.')[0]
                if kind in FILE_TYPES:
                    found.add((kind, base))
                if f.endswith('.xml'):
                    text = open(f, encoding='utf-8', errors='replace').read()
                    for i in re.findall(r'@\+id/([\w.]+)', text):
                        found.add(('id', i.replace('.', '_')))
                    if kind == 'values':
                        for tag, name in re.findall(r'<([\w-]+)\s[^>]*?name="([^"]+)"', text):
                            if tag == 'item':
                                tag = re.search(r'name="%s"[^>]*type="(\w+)"|type="(\w+)"[^>]*name="%s"'
                                                % (re.escape(name), re.escape(name)), text)
                                tag = tag and (tag.group(1) or tag.group(2))
                            for kind2, tags in VALUE_TAGS.items():
                                if tag in tags and not name.startswith('android:'):
                                    found.add((kind2, name.replace('.', '_')))
    return found


def public_xml(res_dirs, out):
    """A public entry for each id of R.java whose resource exists, so the table keeps R's ids."""
    names = {}
    for res in res_dirs:
        for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
            for n in re.findall(r'<style\s[^>]*?name="([^"]+)"', open(f, encoding='utf-8').read()):
                names[('style', n.replace('.', '_'))] = n
    exists = defined_resources(res_dirs)
    r_java = open(os.path.join(MAIN, 'java', *APP.split('.'), 'R.java'), encoding='utf-8').read()
    lines = []
    for kind, body in re.findall(r'class (\w+) \{(.*?)private \1\(\)', r_java, re.S):
        if kind == 'styleable':
            continue
        for name, value in re.findall(r'public static int (\w+) = (0x[0-9a-f]+);', body):
            packaged = 'transition' if kind == 'navigation' else kind
            if (packaged, name) in exists:
                lines.append('  <public type="%s" name="%s" id="0x%08x"/>'
                             % (packaged, names.get((kind, name), name), swapped(int(value, 16))))
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n'
                % '\n'.join(lines))


def main(build):
    classes = os.path.join(build, 'classes')
    gen = os.path.join(build, 'generated-sources', 'aapt')
    os.makedirs(classes, exist_ok=True)
    os.makedirs(gen, exist_ok=True)
    lib_res, packages = [], []
    for path in sorted(open(os.path.join(build, 'aars.txt')).read().strip().split(os.pathsep)):
        parts = path.split(os.sep)
        aar = os.path.join(build, 'aars', parts[-4] + '-' + parts[-1][:-4])
        if not os.path.isdir(aar):
            with zipfile.ZipFile(path) as z:
                z.extractall(aar)
        unpack_classes(aar, classes)
        packages += re.findall(r'package="([^"]+)"', open(os.path.join(aar, 'AndroidManifest.xml')).read())[:1]
        res = os.path.join(aar, 'res')
        # Folders for Android 11 and later name framework resources that aapt 1's framework lacks.
        for newer in glob.glob(os.path.join(res, '*-v3[0-9]*')):
            shutil.rmtree(newer)
        if os.path.isdir(res) and os.listdir(res):
            lib_res.append(res)
            for values in glob.glob(os.path.join(res, 'values', '*.xml')):
                text = open(values, encoding='utf-8').read()
                open(values, 'w', encoding='utf-8').write(aapt1_values(text))
    # The app's res, with the public.xml, is the first resource folder: it wins over the others.
    app_res = os.path.join(build, 'app-res')
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(os.path.join(MAIN, 'res'), app_res)
    # aapt 1 knows no navigation type: the graphs go in as transition (a name just as long), and
    # swap_types() names the type navigation again.
    navigation = os.path.join(app_res, 'navigation')
    if os.path.isdir(navigation):
        os.rename(navigation, os.path.join(app_res, 'transition'))
        for xml in glob.glob(os.path.join(app_res, '*', '*.xml')):
            text = open(xml, encoding='utf-8').read()
            if '@navigation/' in text:
                open(xml, 'w', encoding='utf-8').write(text.replace('@navigation/', '@transition/'))
    # aapt 1 does not see the ids that layouts create (@+id) early enough for public.xml and for the
    # other libraries' layouts: they are declared in values too.
    ids = sorted({name for kind, name in defined_resources([app_res] + lib_res) if kind == 'id'})
    with open(os.path.join(app_res, 'values', 'layout_ids.xml'), 'w') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join('<item type="id" name="%s"/>\n' % i for i in ids))
    public_xml([app_res], os.path.join(app_res, 'values', 'public.xml'))
    apk = os.path.join(build, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(MAIN, 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-S', app_res]
    for res in lib_res:
        cmd += ['-S', res]
    cmd += ['-J', gen, '-F', apk, '--extra-packages', ':'.join(p for p in packages if p != APP)]
    assets = os.path.join(MAIN, 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    swap_types(apk, gen)
    app_r = os.path.join(gen, *APP.split('.'), 'R.java')
    if os.path.exists(app_r):
        os.remove(app_r)
    config = os.path.join(classes, 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n'
                'android_custom_package=%s\n' % (apk, os.path.join(MAIN, 'AndroidManifest.xml'), assets, APP))


if __name__ == '__main__':
    main(sys.argv[1])
